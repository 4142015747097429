// Stand-in for the maker's view SDK: callback for a chosen popup item.
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
