/*
 * Binds the layout activity_chat_role_photo. It looks up two ImageViews (chat_photo_image,
 * chat_photo_back), a Button (chat_photo_save) and a LottieAnimationView (chat_photo_loading) once
 * and holds them as final fields beside the root. Both inflate methods hand their tree to bind, so
 * a freshly inflated view and a supplied view go through the same checks.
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
/** View binding of layout/activity_chat_role_photo.xml. */
public final class IsoExaDeHemiView_2 implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final android.widget.ImageView IstGeoIshNeoSpeical;
    @NonNull
    public final android.widget.ImageView TionMilliMicroInterstitial;
    @NonNull
    public final android.widget.Button TordeRel;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView PhotoMilliGrand;

    private IsoExaDeHemiView_2(@NonNull View rootView, @NonNull android.widget.ImageView IstGeoIshNeoSpeical, @NonNull android.widget.ImageView TionMilliMicroInterstitial, @NonNull android.widget.Button TordeRel, @NonNull com.airbnb.lottie.LottieAnimationView PhotoMilliGrand) {
        this.rootView = rootView;
        this.IstGeoIshNeoSpeical = IstGeoIshNeoSpeical;
        this.TionMilliMicroInterstitial = TionMilliMicroInterstitial;
        this.TordeRel = TordeRel;
        this.PhotoMilliGrand = PhotoMilliGrand;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IsoExaDeHemiView_2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IsoExaDeHemiView_2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the root here, because false keeps it
        // detached; attaching happens in the next step when requested.
        View root = inflater.inflate(R.layout.activity_chat_role_photo, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IsoExaDeHemiView_2 bind(@NonNull View rootView) {
        // Each lookup is checked at once, so the first missing id, in this order, stops binding
        // with a NullPointerException naming it, and no partial binding is returned.
        android.widget.ImageView IstGeoIshNeoSpeical = ViewBindings.findChildViewById(rootView, R.id.chat_photo_image);
        if (IstGeoIshNeoSpeical == null) {
            throw new NullPointerException("Missing required view with ID: chat_photo_image");
        }
        android.widget.ImageView TionMilliMicroInterstitial = ViewBindings.findChildViewById(rootView, R.id.chat_photo_back);
        if (TionMilliMicroInterstitial == null) {
            throw new NullPointerException("Missing required view with ID: chat_photo_back");
        }
        android.widget.Button TordeRel = ViewBindings.findChildViewById(rootView, R.id.chat_photo_save);
        if (TordeRel == null) {
            throw new NullPointerException("Missing required view with ID: chat_photo_save");
        }
        // The found view is cast to the variable's type at this assignment, so a view of another
        // class under chat_photo_loading throws ClassCastException instead of giving null.
        com.airbnb.lottie.LottieAnimationView PhotoMilliGrand = ViewBindings.findChildViewById(rootView, R.id.chat_photo_loading);
        if (PhotoMilliGrand == null) {
            throw new NullPointerException("Missing required view with ID: chat_photo_loading");
        }
        // This line is reached only after all four lookups succeed, so every field really is
        // non-null, as the annotations say.
        return new IsoExaDeHemiView_2(rootView, IstGeoIshNeoSpeical, TionMilliMicroInterstitial, TordeRel, PhotoMilliGrand);
    }
}
