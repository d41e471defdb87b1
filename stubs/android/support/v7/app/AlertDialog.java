package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

/**
 * Stand-in for the support library's alert dialog: it builds and shows a framework AlertDialog.
 */
public class AlertDialog {
    /**
     * A wrapper, not a Dialog subclass as the support AlertDialog is.
     */
    private final android.app.AlertDialog dialog;

    AlertDialog(android.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void setOnShowListener(DialogInterface.OnShowListener listener) {
        dialog.setOnShowListener(listener);
    }

    public void show() {
        dialog.show();
    }

    public Button getButton(int whichButton) {
        return dialog.getButton(whichButton);
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /**
         * These setters return void, unlike the support Builder, whose setters return it for
         * chaining.
         */
        public void setView(View view) {
            builder.setView(view);
        }

        public void setTitle(CharSequence title) {
            builder.setTitle(title);
        }

        public void setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        public void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
        }

        public void setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
        }

        public AlertDialog create() {
            return new AlertDialog(builder.create());
        }
    }
}
