/*
 * Binds the layout item_chat_user_avatar to an object that holds the root and the single ImageView
 * with id chat_user_avatar. A caller either inflates and binds in one call or binds a view already
 * inflated. Both paths end in bind, which fails at once when the id is missing.
 */
package IshInfraHypoMenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bribeza.chat.R;
/** View binding of layout/item_chat_user_avatar.xml. */
public final class GigaIbleMacroReward_2 implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.ImageView TionMilliMicroInterstitial;

    private GigaIbleMacroReward_2(@NonNull View rootView, @NonNull android.widget.ImageView TionMilliMicroInterstitial) {
        this.rootView = rootView;
        this.TionMilliMicroInterstitial = TionMilliMicroInterstitial;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GigaIbleMacroReward_2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GigaIbleMacroReward_2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it supply layout params for the root without adding
        // it; the view is added just below only when asked.
        View root = inflater.inflate(R.layout.item_chat_user_avatar, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GigaIbleMacroReward_2 bind(@NonNull View rootView) {
        // findChildViewById looks below the root. A null result means the layout lacks this id,
        // and that is reported as a NullPointerException naming the id.
        android.widget.ImageView TionMilliMicroInterstitial = ViewBindings.findChildViewById(rootView, R.id.chat_user_avatar);
        if (TionMilliMicroInterstitial == null) {
            throw new NullPointerException("Missing required view with ID: chat_user_avatar");
        }
        return new GigaIbleMacroReward_2(rootView, TionMilliMicroInterstitial);
    }
}
