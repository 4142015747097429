// Stand-in for the maker's intent SDK: event posted when the accessibility service connects or disconnects.
package com.syvolin.intentsdklibrary.Bean;

public class EnabAsBean {
}
