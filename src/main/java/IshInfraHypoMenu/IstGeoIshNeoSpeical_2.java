/*
 * Binds the layout activity_conversation_chat and exposes only its root view. It has no child
 * fields, so binding never looks anything up.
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
/** View binding of layout/activity_conversation_chat.xml. */
public final class IstGeoIshNeoSpeical_2 implements ViewBinding {
    @NonNull
    private final View rootView;

    private IstGeoIshNeoSpeical_2(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IstGeoIshNeoSpeical_2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IstGeoIshNeoSpeical_2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is attached just below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_conversation_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IstGeoIshNeoSpeical_2 bind(@NonNull View rootView) {
        // With no views to find, bind cannot fail for a missing id; it wraps whatever root it is
        // given.
        return new IstGeoIshNeoSpeical_2(rootView);
    }
}
