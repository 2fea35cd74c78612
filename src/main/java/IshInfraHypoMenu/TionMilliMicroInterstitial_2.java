/*
 * Binds the layout fragment_role_conversation. It holds the root, which must be a
 * ConstraintLayout, and twenty views below it: four LinearLayouts, six ImageViews, seven
 * TextViews, two RecyclerViews and one EditText, each found by a chat_ id and kept in a final
 * field. Both inflate methods build the tree and pass it to bind. bind checks each view in turn
 * and builds the object only when all are present, so a binding never has an unset field.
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
/** View binding of layout/fragment_role_conversation.xml. */
public final class TionMilliMicroInterstitial_2 implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * This is the same object as rootView, typed as ConstraintLayout, because bind takes it by
     * casting the root rather than by looking up an id.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout TordeRel;
    @NonNull
    public final android.widget.LinearLayout EnGeoInterInterstitial;
    @NonNull
    public final android.widget.ImageView NanoUltraUltraDesign;
    @NonNull
    public final android.widget.ImageView EthnoSocioMain;
    @NonNull
    public final android.widget.TextView AeroScriboBroad;
    @NonNull
    public final android.widget.TextView NeoTionMonoGrand;
    @NonNull
    public final android.widget.TextView TeraTransFemtoSummary;
    /**
     * One of the two RecyclerViews; bind sets no adapter or layout manager on it and only holds
     * the view as found.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView PhotoInIshMenu;
    @NonNull
    public final android.widget.LinearLayout taskBeingGenerated;
    @NonNull
    public final android.widget.TextView PhonoPreGeoFrame;
    @NonNull
    public final android.widget.LinearLayout OctoMentUnGrand;
    @NonNull
    public final android.widget.ImageView GigaIbleMacroReward;
    @NonNull
    public final android.widget.TextView MegaThermoTouch;
    @NonNull
    public final android.widget.LinearLayout IstGeoIshNeoSpeical;
    @NonNull
    public final android.widget.TextView FulIstMacroFrame;
    @NonNull
    public final android.widget.ImageView DemoTransSuperReward;
    /**
     * The second RecyclerView, matched like PhotoInIshMenu by id and class only.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView IvePhonoAutoPoup;
    @NonNull
    public final android.widget.TextView TionMilliMicroInterstitial;
    /**
     * The only EditText in the binding; bind reads no text from it and sets no listener.
     */
    @NonNull
    public final android.widget.EditText DemoCentiSuperMain;
    @NonNull
    public final android.widget.ImageView DeIstPsychoSummary;
    @NonNull
    public final android.widget.ImageView IousNessDeciPoup;

    /**
     * The constructor is private, so the only way to build a binding is bind, which passes views
     * it has already checked.
     */
    private TionMilliMicroInterstitial_2(@NonNull View rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout TordeRel, @NonNull android.widget.LinearLayout EnGeoInterInterstitial, @NonNull android.widget.ImageView NanoUltraUltraDesign, @NonNull android.widget.ImageView EthnoSocioMain, @NonNull android.widget.TextView AeroScriboBroad, @NonNull android.widget.TextView NeoTionMonoGrand, @NonNull android.widget.TextView TeraTransFemtoSummary, @NonNull androidx.recyclerview.widget.RecyclerView PhotoInIshMenu, @NonNull android.widget.LinearLayout taskBeingGenerated, @NonNull android.widget.TextView PhonoPreGeoFrame, @NonNull android.widget.LinearLayout OctoMentUnGrand, @NonNull android.widget.ImageView GigaIbleMacroReward, @NonNull android.widget.TextView MegaThermoTouch, @NonNull android.widget.LinearLayout IstGeoIshNeoSpeical, @NonNull android.widget.TextView FulIstMacroFrame, @NonNull android.widget.ImageView DemoTransSuperReward, @NonNull androidx.recyclerview.widget.RecyclerView IvePhonoAutoPoup, @NonNull android.widget.TextView TionMilliMicroInterstitial, @NonNull android.widget.EditText DemoCentiSuperMain, @NonNull android.widget.ImageView DeIstPsychoSummary, @NonNull android.widget.ImageView IousNessDeciPoup) {
        this.rootView = rootView;
        // Each parameter has the same name as its field, so the this. prefix is what tells the two
        // apart in these assignments.
        this.TordeRel = TordeRel;
        this.EnGeoInterInterstitial = EnGeoInterInterstitial;
        this.NanoUltraUltraDesign = NanoUltraUltraDesign;
        this.EthnoSocioMain = EthnoSocioMain;
        this.AeroScriboBroad = AeroScriboBroad;
        this.NeoTionMonoGrand = NeoTionMonoGrand;
        this.TeraTransFemtoSummary = TeraTransFemtoSummary;
        this.PhotoInIshMenu = PhotoInIshMenu;
        this.taskBeingGenerated = taskBeingGenerated;
        this.PhonoPreGeoFrame = PhonoPreGeoFrame;
        this.OctoMentUnGrand = OctoMentUnGrand;
        this.GigaIbleMacroReward = GigaIbleMacroReward;
        this.MegaThermoTouch = MegaThermoTouch;
        this.IstGeoIshNeoSpeical = IstGeoIshNeoSpeical;
        this.FulIstMacroFrame = FulIstMacroFrame;
        this.DemoTransSuperReward = DemoTransSuperReward;
        this.IvePhonoAutoPoup = IvePhonoAutoPoup;
        this.TionMilliMicroInterstitial = TionMilliMicroInterstitial;
        this.DemoCentiSuperMain = DemoCentiSuperMain;
        this.DeIstPsychoSummary = DeIstPsychoSummary;
        this.IousNessDeciPoup = IousNessDeciPoup;
    }

    /**
     * Returns the inflated or supplied root; for this layout it is the same view as TordeRel.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TionMilliMicroInterstitial_2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater builds no layout params for the root from a container, so
        // whoever adds the view later must supply them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TionMilliMicroInterstitial_2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it build layout params for the root without attaching
        // it; attaching is done just below.
        View root = inflater.inflate(R.layout.fragment_role_conversation, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        // Both inflate methods end here, so the same checks apply to a fresh tree and to a
        // supplied one.
        return bind(root);
    }

    @NonNull
    public static TionMilliMicroInterstitial_2 bind(@NonNull View rootView) {
        // findChildViewById searches only below the root, so the root is taken by a cast; a root
        // of any other class throws ClassCastException here.
        androidx.constraintlayout.widget.ConstraintLayout TordeRel = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
        // This can fire only if a caller passes null despite the annotation, since casting null
        // gives null.
        if (TordeRel == null) {
            throw new NullPointerException("Missing required view with ID: chat_torde_rel");
        }
        // Every lookup below follows one pattern: find the view by id under the root, and throw a
        // NullPointerException naming the id when it is absent. Binding therefore stops at the
        // first missing view, in this order.
        android.widget.LinearLayout EnGeoInterInterstitial = ViewBindings.findChildViewById(rootView, R.id.chat_en_geo_inter_interstitial);
        if (EnGeoInterInterstitial == null) {
            throw new NullPointerException("Missing required view with ID: chat_en_geo_inter_interstitial");
        }
        // findChildViewById is generic, and the result is cast to the variable's type at this
        // assignment. A view of another class under this id throws ClassCastException rather than
        // failing the null check.
        android.widget.ImageView NanoUltraUltraDesign = ViewBindings.findChildViewById(rootView, R.id.chat_nano_ultra_ultra_design);
        if (NanoUltraUltraDesign == null) {
            throw new NullPointerException("Missing required view with ID: chat_nano_ultra_ultra_design");
        }
        android.widget.ImageView EthnoSocioMain = ViewBindings.findChildViewById(rootView, R.id.chat_ethno_socio_main);
        if (EthnoSocioMain == null) {
            throw new NullPointerException("Missing required view with ID: chat_ethno_socio_main");
        }
        android.widget.TextView AeroScriboBroad = ViewBindings.findChildViewById(rootView, R.id.chat_aero_scribo_broad);
        if (AeroScriboBroad == null) {
            throw new NullPointerException("Missing required view with ID: chat_aero_scribo_broad");
        }
        android.widget.TextView NeoTionMonoGrand = ViewBindings.findChildViewById(rootView, R.id.chat_neo_tion_mono_grand);
        if (NeoTionMonoGrand == null) {
            throw new NullPointerException("Missing required view with ID: chat_neo_tion_mono_grand");
        }
        android.widget.TextView TeraTransFemtoSummary = ViewBindings.findChildViewById(rootView, R.id.chat_tera_trans_femto_summary);
        if (TeraTransFemtoSummary == null) {
            throw new NullPointerException("Missing required view with ID: chat_tera_trans_femto_summary");
        }
        androidx.recyclerview.widget.RecyclerView PhotoInIshMenu = ViewBindings.findChildViewById(rootView, R.id.chat_photo_in_ish_menu);
        if (PhotoInIshMenu == null) {
            throw new NullPointerException("Missing required view with ID: chat_photo_in_ish_menu");
        }
        // The search goes through each child's whole subtree, so this id may sit at any depth
        // below the root, just not on the root itself.
        android.widget.LinearLayout taskBeingGenerated = ViewBindings.findChildViewById(rootView, R.id.chat_task_being_generated);
        if (taskBeingGenerated == null) {
            throw new NullPointerException("Missing required view with ID: chat_task_being_generated");
        }
        android.widget.TextView PhonoPreGeoFrame = ViewBindings.findChildViewById(rootView, R.id.chat_phono_pre_geo_frame);
        if (PhonoPreGeoFrame == null) {
            throw new NullPointerException("Missing required view with ID: chat_phono_pre_geo_frame");
        }
        android.widget.LinearLayout OctoMentUnGrand = ViewBindings.findChildViewById(rootView, R.id.chat_octo_ment_un_grand);
        if (OctoMentUnGrand == null) {
            throw new NullPointerException("Missing required view with ID: chat_octo_ment_un_grand");
        }
        // If two views share this id, the one bound is the first found, searching the root's
        // children in order.
        android.widget.ImageView GigaIbleMacroReward = ViewBindings.findChildViewById(rootView, R.id.chat_giga_ible_macro_reward);
        if (GigaIbleMacroReward == null) {
            throw new NullPointerException("Missing required view with ID: chat_giga_ible_macro_reward");
        }
        android.widget.TextView MegaThermoTouch = ViewBindings.findChildViewById(rootView, R.id.chat_mega_thermo_touch);
        if (MegaThermoTouch == null) {
            throw new NullPointerException("Missing required view with ID: chat_mega_thermo_touch");
        }
        android.widget.LinearLayout IstGeoIshNeoSpeical = ViewBindings.findChildViewById(rootView, R.id.chat_ist_geo_ish_neo_speical);
        if (IstGeoIshNeoSpeical == null) {
            throw new NullPointerException("Missing required view with ID: chat_ist_geo_ish_neo_speical");
        }
        android.widget.TextView FulIstMacroFrame = ViewBindings.findChildViewById(rootView, R.id.chat_ful_ist_macro_frame);
        if (FulIstMacroFrame == null) {
            throw new NullPointerException("Missing required view with ID: chat_ful_ist_macro_frame");
        }
        android.widget.ImageView DemoTransSuperReward = ViewBindings.findChildViewById(rootView, R.id.chat_demo_trans_super_reward);
        if (DemoTransSuperReward == null) {
            throw new NullPointerException("Missing required view with ID: chat_demo_trans_super_reward");
        }
        androidx.recyclerview.widget.RecyclerView IvePhonoAutoPoup = ViewBindings.findChildViewById(rootView, R.id.chat_ive_phono_auto_poup);
        if (IvePhonoAutoPoup == null) {
            throw new NullPointerException("Missing required view with ID: chat_ive_phono_auto_poup");
        }
        android.widget.TextView TionMilliMicroInterstitial = ViewBindings.findChildViewById(rootView, R.id.chat_tion_milli_micro_interstitial);
        if (TionMilliMicroInterstitial == null) {
            throw new NullPointerException("Missing required view with ID: chat_tion_milli_micro_interstitial");
        }
        // bind changes nothing in the tree, so this EditText keeps whatever text and state it
        // already had.
        android.widget.EditText DemoCentiSuperMain = ViewBindings.findChildViewById(rootView, R.id.chat_demo_centi_super_main);
        if (DemoCentiSuperMain == null) {
            throw new NullPointerException("Missing required view with ID: chat_demo_centi_super_main");
        }
        android.widget.ImageView DeIstPsychoSummary = ViewBindings.findChildViewById(rootView, R.id.chat_de_ist_psycho_summary);
        if (DeIstPsychoSummary == null) {
            throw new NullPointerException("Missing required view with ID: chat_de_ist_psycho_summary");
        }
        // Calling bind again on the same root makes a new binding over the same views, because
        // nothing is cached between calls.
        android.widget.ImageView IousNessDeciPoup = ViewBindings.findChildViewById(rootView, R.id.chat_ious_ness_deci_poup);
        if (IousNessDeciPoup == null) {
            throw new NullPointerException("Missing required view with ID: chat_ious_ness_deci_poup");
        }
        // This line is reached only after all twenty lookups succeed. The arguments must follow
        // the constructor's parameter order exactly, because many share a type and a swap would
        // still compile.
        return new TionMilliMicroInterstitial_2(rootView, TordeRel, EnGeoInterInterstitial, NanoUltraUltraDesign, EthnoSocioMain, AeroScriboBroad, NeoTionMonoGrand, TeraTransFemtoSummary, PhotoInIshMenu, taskBeingGenerated, PhonoPreGeoFrame, OctoMentUnGrand, GigaIbleMacroReward, MegaThermoTouch, IstGeoIshNeoSpeical, FulIstMacroFrame, DemoTransSuperReward, IvePhonoAutoPoup, TionMilliMicroInterstitial, DemoCentiSuperMain, DeIstPsychoSummary, IousNessDeciPoup);
    }
}
