// Replacement for BasePopup's BasePopupWindow (io.github.razerdp:BasePopup, not served by Maven
// Central): a PopupWindow over the activity that the content view was inflated in, shown as soon as
// that activity's window is attached.
package razerdp.basepopup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;

public abstract class BasePopupWindow {
    private final Context context;
    private View contentView;
    private PopupWindow popupWindow;
    private int gravity = Gravity.CENTER;
    private boolean backPressEnable = true;
    private boolean outSideDismiss = true;
    private boolean outSideTouchable = true;
    private int background = Color.TRANSPARENT;

    public BasePopupWindow(Context context) {
        this.context = context;
    }

    public BasePopupWindow(Fragment fragment) {
        this(fragment.requireContext());
    }

    public void setContentView(View view) {
        contentView = view;
    }

    public void setContentView(int layoutId) {
        setContentView(LayoutInflater.from(context).inflate(layoutId, null));
    }

    /**
     * BasePopup paints this color on a full-screen mask behind the popup; in this stub it only
     * becomes the popup window's own background drawable.
     */
    public BasePopupWindow setBackgroundColor(int color) {
        background = color;
        return this;
    }

    public BasePopupWindow setOutSideTouchable(boolean touchable) {
        outSideTouchable = touchable;
        return this;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        gravity = popupGravity;
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean enable) {
        backPressEnable = enable;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean enable) {
        outSideDismiss = enable;
        return this;
    }

    /**
     * BasePopup plays the animations these two return on show and dismiss; this stub never calls
     * them, so overriding them has no effect.
     */
    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void showPopupWindow() {
        Activity activity = findActivity(contentView.getContext());
        if (activity == null || isShowing()) {
            return;
        }
        View anchor = activity.getWindow().getDecorView();
        if (anchor.getWindowToken() == null) {
            anchor.post(this::showPopupWindow);
            return;
        }
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(background));
        popupWindow.setFocusable(backPressEnable);
        popupWindow.setOutsideTouchable(outSideDismiss && outSideTouchable);
        popupWindow.showAtLocation(anchor, gravity, 0, 0);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
