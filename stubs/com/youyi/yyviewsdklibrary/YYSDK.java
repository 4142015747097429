// Stand-in for the maker's view SDK: anchored popup menu and the system share chooser.
package com.youyi.yyviewsdklibrary;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;

public class YYSDK {

    private static final YYSDK sInstance = new YYSDK();

    public static YYSDK getInstance() {
        return sInstance;
    }

    public void showPopup(Context context, final String[] items, int[] icons, View anchor,
                          final OnSelectListener listener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        Menu menu = popup.getMenu();
        for (int i = 0; i < items.length; i++) {
            menu.add(Menu.NONE, i, i, items[i]);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int position = item.getItemId();
                listener.onSelect(position, items[position]);
                return true;
            }
        });
        popup.show();
    }

    public void jumpShareSDK(Context context) {
        share(context);
    }

    public void jumpShareList(Context context) {
        share(context);
    }

    private void share(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, "推荐一个好用的应用：" + context.getPackageName());
        Intent chooser = Intent.createChooser(send, null);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
