package r1;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.R$id;
import com.zenlenix.R$layout;
import com.zenlenix.R$style;

/**
 * The loading dialog: a spinner and a line of text, not cancelable by a tap outside.
 */
public class LoadingDialogs {
    public static Dialog create(Activity context, String text) {
        Dialog dialog = new Dialog(context, R$style.LoadingDialog);
        View view = context.getLayoutInflater().inflate(R$layout.layout_loading_dialog, null);
        ((TextView) view.findViewById(R$id.loadingTV)).setText(text);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
