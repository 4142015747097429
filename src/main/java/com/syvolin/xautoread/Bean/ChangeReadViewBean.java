package com.syvolin.xautoread.Bean;

/**
 * Posted when reading starts or stops, so the start/stop controls follow DataUtil.isStartRead.
 */
public class ChangeReadViewBean {
}
