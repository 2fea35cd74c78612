/*
 * Builds and launches invite shares. The share channels are read from array resources, and each
 * one is matched against the activities that accept a plain-text send intent. loadChannelsAsync
 * runs buildChannels on a new thread. buildChannels fills the static shareChannels cache once
 * through loadShareChannels, adds label, icon and resolve info to each item, and hands the list to
 * the registered listeners. shareTo then routes the item the user picked by its class name: copy,
 * system chooser, SMS, one of the chat-app helpers, or a direct component launch. A listener must
 * be added before loadChannelsAsync runs if it is to receive that load's result.
 */
package com.teltatix.net.common.more.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分享入口
 *
 */
public class ShareHelper {
    /**
     * shareTo compares this to a channel's class name, not its package name, to route the share to
     * shareToLine.
     */
    public static final String LINE_PACKAGE = "jp.naver.line.android";

    /**
     * Class-name key that makes shareTo route to shareToWhatsApp.
     */
    public static final String WHATSAPP_CONTACT_PICKER = "com.whatsapp.ContactPicker";

    public static final String HIKE_COMPOSE_ACTIVITY = "com.bsb.hike.ui.ComposeChatActivity";
    /**
     * Used as a class-name key: shareTo sends it to sendSms, and buildChannels gives it a fixed
     * SMS label.
     */
    public static final String MMS_PACKAGE = "com.android.mms";
    public static final String FACEBOOK_COMPOSER_HANDLER = "com.facebook.composer.shareintent.ImplicitShareIntentHandler";
    public static final String FACEBOOK_MESSENGER_HANDLER = "com.facebook.messenger.intents.ShareIntentHandler";

    public static final String IMO_SHARING_ACTIVITY = "com.imo.android.imoim.activities.SharingActivity";
    /**
     * Both a class-name key in shareTo and the package that shareToTelegram restricts its intent
     * to.
     */
    public static final String TELEGRAM_PACKAGE = "org.telegram.messenger";

    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String TWITTER_DM_ACTIVITY = "com.twitter.android.DMActivity";

    /**
     * Package fragments that identify mail apps; a TYPE_MAIL channel matches any activity whose
     * name contains one of them.
     */
    private static final ArrayList<String> MAIL_PACKAGES = new ArrayList<>();

    //各渠道
    public static final String TYPE_SMS = "sms";
    public static final String TYPE_MAIL = "mail";
    /**
     * TYPE_MORE and TYPE_COPY are pseudo-channels with no app behind them; buildChannels labels
     * them from string resources, so they stay listed even when no activity matches.
     */
    public static final String TYPE_MORE = "more";
    public static final String TYPE_COPY = "copy";


    /**
     * Cache of enabled channel descriptors, filled once by loadShareChannels. Every buildChannels
     * call reuses and updates these same ShareItem objects in place.
     */
    private static List<ShareItem> shareChannels = new ArrayList<>();
    /**
     * Package names of the loaded channels; shareViaChooser leaves out any activity whose name
     * contains one of them.
     */
    private static final List<String> channelNames = new ArrayList<>();

    /**
     * A descriptor array holds package, class name, type, extra text, enabled flag and optional
     * icon at indexes 0 to 5. Only arrays with at least ENABLED_CHANNEL_FIELDS entries are read.
     */
    private static final int MIN_CHANNEL_FIELDS = 4;
    //是否启用
    private static final int ENABLED_CHANNEL_FIELDS = 5;
    /**
     * An icon is read only when the array has at least this many entries, and it is taken from
     * index 5.
     */
    private static final int ICON_CHANNEL_FIELDS = 6;

    /**
     * Set while a background build runs, so an overlapping loadChannelsAsync call returns without
     * building.
     */
    private static boolean isLoading = false;
    public static final String PATH_SEPARATOR = "/";
    public static final String RESOURCE_SCHEME = "android.resource://";

    static {
        // Filled once when the class loads; activity names are checked with contains, so any
        // activity under these packages matches.
        MAIL_PACKAGES.add("com.android.mail");
        MAIL_PACKAGES.add("com.android.email");
        MAIL_PACKAGES.add("com.google.android.gm");

    }

    /**
     * Created lazily by addListener. CopyOnWriteArrayList lets notifyListeners iterate on the
     * loader thread while other threads add or remove listeners.
     */
    private static List<ChannelListener<List<ShareItem>>>
            listeners = null;

    /**
     * Blocks re-entry into shareViaChooser while it builds the chooser; it is cleared as soon as
     * startActivity returns, not when the chooser closes.
     */
    private static boolean chooserInProgress = false;//对话框中

    /**
     * Sends to one fixed chat-selection component in LINE_PACKAGE. The bitmap is attached as a
     * media-store image when it can be inserted; otherwise the share is plain text.
     */
    public static void shareToLine(Activity act, Bitmap bitmap, String body, String text) {
        ComponentName componentName = new ComponentName("jp.naver.line.android", "jp.naver.line.android.activity.selectchat.SelectChatActivity");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        if (bitmap != null) {
            // insertImage writes the bitmap into the shared image store and returns a URI string,
            // or null on failure; the isEmpty check turns that case into a text-only share.
            String path = MediaStore.Images.Media.insertImage(act.getContentResolver(), bitmap, null, null);
            if (!TextUtils.isEmpty(path)) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                intent.addFlags(1);
                intent.setType("image/*");
            } else {
                intent.setType("text/plain");
            }
        } else {
            intent.setType("text/plain");
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, body);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setComponent(componentName);
        // The explicit intent is wrapped in a chooser titled with the activity's title, so a
        // picker still appears with the single pinned target.
        act.startActivity(Intent.createChooser(intent, act.getTitle()));

    }

    /**
     * A listener that is already registered is ignored, so each listener is notified once per
     * load.
     */
    public static void addListener(ChannelListener<List<ShareItem>> listener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }

        if (listeners.contains(listener)) {
            return;
        }

        listeners.add(listener);
    }

    public static boolean hasFacebookShareHandler(Context context) {
        // The bare ACTION_SEND intent carries no type. Any handler whose resolved activity name
        // contains com.facebook counts as a match.
        List<ResolveInfo> resolveInfos = IntentHelper.queryActivities(context, new Intent(Intent.ACTION_SEND), 0);
        for (ResolveInfo info : resolveInfos) {
            String activityName = resolveActivityName(info);
            if (activityName.contains("com.facebook")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers targetActivity, so an activity alias is matched by the real activity behind it;
     * without one, the declared name is used.
     */
    private static String resolveActivityName(ResolveInfo info) {
        String targetActivity = info.activityInfo.targetActivity;
        if (targetActivity == null) {
            return info.activityInfo.name;
        }

        return targetActivity;
    }

    /**
     * Formats stringRes with the store link as its single argument, then routes by the item's
     * class name; the first matching key wins. Anything unmatched goes to shareViaChannel as a
     * text-only direct launch.
     */
    public static void shareTo(@NonNull Activity activity, @NonNull ShareItem channel, Uri imgUri, Bitmap bitmap, @StringRes int stringRes, String fromurl) {
        // With a string such as "Try it: %1$s", the store URL replaces %1$s. The channel package
        // and fromurl leave that URL unchanged.
        String defaultMessage = getFormattedString(activity, stringRes, getStoreLink(activity, channel.getPackageName(), fromurl));
        if (TYPE_COPY.equals(channel.getClassName())) {
            copyToClipboard(activity, defaultMessage);
            Toast.makeText(activity, com.teltatix.net.common.R.string.share_copy_link_tips,
                    Toast.LENGTH_SHORT).show();
        } else if (TYPE_MORE.equals(channel.getClassName())) {
            // imgUri is used only on this route; the chat-app helpers use bitmap instead.
            shareViaChooser(
                    activity,
                    activity.getResources().getString(com.teltatix.net.common.R.string.share_invite_more_title),
                    imgUri,
                    defaultMessage);
        } else if (MMS_PACKAGE.equals(channel.getClassName()))
            sendSms(activity, TYPE_SMS, defaultMessage);

        else if (ShareHelper.WHATSAPP_CONTACT_PICKER.equals(channel.getClassName())) {
            shareToWhatsApp(activity, bitmap, defaultMessage, defaultMessage);
        } else if (ShareHelper.LINE_PACKAGE.equals(channel.getClassName())) {
            shareToLine(activity, bitmap, defaultMessage, defaultMessage);
        } else if (ShareHelper.TELEGRAM_PACKAGE.equals(channel.getClassName())) {
            shareToTelegram(activity, bitmap, defaultMessage, defaultMessage);
        } else {
            // Null media makes this fallback share text only.
            shareViaChannel(activity,
                    channel,
                    null,
                    defaultMessage);
        }
    }

    private static void copyToClipboard(@NonNull Context context, String message) {
        // Replaces whatever the primary clip held before.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", message);
        clipboard.setPrimaryClip(clip);
    }

    public static Uri getResourceUri(Context context, int resourceId) {
        return Uri.parse(RESOURCE_SCHEME + context.getPackageName() + PATH_SEPARATOR + resourceId);
    }

    public static String getStoreLink(Context context, String packageName, String fromUrl) {
        // The link that comes back depends only on the context's package name, not on packageName
        // or fromUrl.
        return ShareLinkHelper.getStoreLink(context, packageName, fromUrl);
    }

    /**
     * Acts only when channelType is TYPE_SMS; shareTo always passes TYPE_SMS.
     */
    private static void sendSms(@NonNull Context context, String channelType, String defaultMessage) {
        if (TYPE_SMS.equals(channelType)) {
            // The empty smsto: URI opens a compose screen with no recipient, and the sms_body
            // extra prefills the text.
            Uri uri = Uri.parse("smsto:");
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
            try {
                // On KitKat and later the intent is pinned to the default SMS app when one is set;
                // apart from that, both branches send the same intent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);

                    if (defaultSmsPackageName != null) {
                        sendIntent.setPackage(defaultSmsPackageName);
                    }
                    sendIntent.putExtra("sms_body", defaultMessage);
                    context.startActivity(sendIntent);
                } else {
                    sendIntent.putExtra("sms_body", defaultMessage);
                    context.startActivity(sendIntent);
                }

            } catch (ActivityNotFoundException e) {
                // Only a missing SMS app is handled; it shows a toast instead of crashing.
                Toast.makeText(context, com.teltatix.net.common.R.string.invite_no_sms_client,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void removeListener(ChannelListener<List<ShareItem>>
                                              channelListener) {
        // Before any addListener call the list does not exist, so there is nothing to remove.
        if (listeners == null) {
            return;
        }

        listeners.remove(channelListener);
    }

    private static Intent createShareIntent(Context context, Uri mediaUri, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        if (mediaUri != null) {
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, mediaUri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(com.teltatix.net.common.R.string.feedback_mail_title));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static String getFormattedString(Context context, @StringRes int resid, String storeLink) {
        // The store link fills the first format argument, so the resource should have at most one
        // placeholder.
        return context.getResources().getString(resid, storeLink);
    }

    /**
     * Runs on the caller's thread, which for loadChannelsAsync is the worker thread; listeners
     * must switch to the main thread before touching views.
     */
    private static void notifyListeners(List<ShareItem> buildChannels) {
        if (listeners == null) {
            return;
        }

        for (ChannelListener<List<ShareItem>> listener : listeners) {
            listener.onChannelsLoaded(buildChannels);
        }

    }

    /**
     * Reads invite_friends_channel_order, whose entries are ids of per-channel arrays, and appends
     * each enabled channel to shareChannels and its package to channelNames. It returns early once
     * the cache is non-empty, so the resources are read again only while no channel has been
     * enabled.
     */
    @SuppressLint("ResourceType")
    private static synchronized void loadShareChannels(@NonNull Context context) {
        if (shareChannels != null && shareChannels.size() > 0) {
            return;
        }

        int channelsId = com.teltatix.net.common.R.array.invite_friends_channel_order;

        TypedArray channelTypedArray = context.getResources().obtainTypedArray(channelsId);

        int channelTypedArrayLength = channelTypedArray.length();
        int i = 0;
        while (i < channelTypedArrayLength) {

            // Each entry of the order array is itself an array resource, and its position sets the
            // channel's place in the list.
            int channelId = channelTypedArray.getResourceId(i, 0);

            TypedArray typedArray = context.getResources().obtainTypedArray(channelId);
            int length = typedArray.length();
            // Arrays shorter than ENABLED_CHANNEL_FIELDS are skipped; a 4-entry array, for
            // example, has no enabled flag and never loads.
            if (length >= MIN_CHANNEL_FIELDS && length >= ENABLED_CHANNEL_FIELDS) {
                // Index 4 is the enabled flag; 0, or a missing value, disables the channel.
                int enabled = typedArray.getInt(ENABLED_CHANNEL_FIELDS - 1, 0);
                if (enabled != 0) {
                    ShareItem channel = new ShareItem();
                    String packageName = typedArray.getString(0);
                    channelNames.add(packageName);
                    channel.setPackageName(packageName);

                    channel.setClassName(typedArray.getString(1));
                    // The type is narrowed to a byte, so only values from -128 to 127 keep their
                    // value.
                    channel.setType((byte) typedArray.getInt(2, 0));

                    channel.setExtraText(typedArray.getString(3));
                    if (length >= ICON_CHANNEL_FIELDS) {
                        // buildChannels may later replace this icon with the icon of the matched
                        // app.
                        int iconRes = typedArray.getResourceId(ICON_CHANNEL_FIELDS - 1, 0);
                        channel.setIcon(ContextCompat.getDrawable(context, iconRes));
                    }
                    shareChannels.add(channel);
                }
            }
            // Each nested array is recycled before the loop moves on, and the outer one after the
            // loop.
            typedArray.recycle();
            i++;
        }
        channelTypedArray.recycle();

    }

    /**
     * IntentHelper swallows launch failures. For non-mail channels, a null TordeRel()
     * result means nothing starts.
     */
    private static void shareViaChannel(@NonNull Context context, ShareItem channel, Uri mediaUri, String message) {
        Intent intent = createShareIntent(context, mediaUri, message);

        ResolveInfo resolvedInfo = channel.getResolveInfo();
        // For a mail channel, the stored resolve info is launched directly when its package
        // contains a known mail package; any other app falls through to the generic launch below.
        if (channel.getClassName().equals(TYPE_MAIL)) {
            for (String mailPackage : MAIL_PACKAGES) {
                if (resolvedInfo.activityInfo.packageName.contains(mailPackage)) {
                    IntentHelper.startTargetActivity(context, intent, resolvedInfo);
                    return;
                }
            }
        }

        if (resolvedInfo != null) {
            IntentHelper.startTargetActivity(context, intent, resolvedInfo);
        }
    }


    /**
     * Builds the same image-or-text intent as shareToLine, but restricts it by package rather than
     * component, so the chooser lists every send activity in TELEGRAM_PACKAGE.
     */
    public static void shareToTelegram(Activity act, Bitmap bitmap, String body, String text) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        if (bitmap != null) {
            String path = MediaStore.Images.Media.insertImage(act.getContentResolver(), bitmap, null, null);
            if (!TextUtils.isEmpty(path)) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                intent.addFlags(1);
                intent.setType("image/*");
            } else {
                intent.setType("text/plain");
            }
        } else {
            intent.setType("text/plain");
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, body);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.setPackage(TELEGRAM_PACKAGE);
        act.startActivity(Intent.createChooser(intent, act.getTitle()));

    }

    /**
     * Builds a system chooser from the base intent plus one labeled entry for each send activity
     * that is not already a listed channel. The first remaining package is also set on the base
     * intent. That narrows the chooser's own list to that package, while the other apps arrive
     * through EXTRA_INITIAL_INTENTS.
     */
    private static void shareViaChooser(@NonNull Context context, String title, Uri mediaUri, String message) {
        if (chooserInProgress) {
            return;
        }

        chooserInProgress = true;

        Intent intent = createShareIntent(context, mediaUri, message);
        List<ResolveInfo> chooserInfos = context.getPackageManager().queryIntentActivities(intent, 0);

        // When nothing can handle the intent, the guard is reset so a later call can try again.
        if (chooserInfos.isEmpty()) {
            chooserInProgress = false;
            return;
        }

        List<Intent> targetIntentList = new ArrayList<>();
        List<LabeledIntent> labeledIntents = new ArrayList<>();
        boolean updatedIntent = false;
        for (ResolveInfo resolveInfo : chooserInfos) {
            Intent tmpIntent = new Intent(Intent.ACTION_SEND);
            tmpIntent.setType(intent.getType());
            String packageName = resolveInfo.activityInfo.packageName;

            String activityName = resolveActivityName(resolveInfo);

            // Activities whose names contain a loaded channel's package are left out, because
            // those apps already appear as their own channels.
            if (isExcluded(activityName)) {
                continue;
            }

            if (!updatedIntent) {
                intent.setPackage(packageName);
                updatedIntent = true;
            }

            tmpIntent.setPackage(packageName);
            targetIntentList.add(tmpIntent);
            // Each labeled entry carries only the type and EXTRA_TEXT; the base intent's stream
            // and subject are not added to it.
            Intent launchIntent = new Intent();
            launchIntent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
            launchIntent.setAction(Intent.ACTION_SEND);
            launchIntent.setType(intent.getType());
            launchIntent.putExtra(Intent.EXTRA_TEXT, message);
            // The chooser shows each app's own label and icon, and the icon resource is looked up
            // in packageName.
            labeledIntents.add(new LabeledIntent(launchIntent, packageName, resolveInfo.loadLabel(context.getPackageManager()), resolveInfo.icon));

        }

        LabeledIntent[] labeledIntentArray = labeledIntents.toArray(new LabeledIntent[labeledIntents.size()]);

        // If every activity was excluded, the base intent has no package, and the chooser lists
        // all send handlers with no extra entries.
        Intent chooserIntent = Intent.createChooser(intent, title);
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, labeledIntentArray);


        context.startActivity(chooserIntent);
        chooserInProgress = false;
    }

    /**
     * Targets the package set below with the same image-or-text payload. Any exception from the
     * media-store insert or the launch is printed and swallowed.
     */
    private static void shareToWhatsApp(Activity act, Bitmap bitmap, String body, String text) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setPackage("com.whatsapp");
        try {
            if (bitmap != null) {
                String path = MediaStore.Images.Media.insertImage(act.getContentResolver(), bitmap, null, null);
                if (!TextUtils.isEmpty(path)) {
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                    intent.addFlags(1);
                    intent.setType("image/*");
                } else {
                    intent.setType("text/plain");
                }
            } else {
                intent.setType("text/plain");
            }

            intent.putExtra(Intent.EXTRA_SUBJECT, body);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            act.startActivity(Intent.createChooser(intent, act.getTitle()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Substring test: a channel package a.b also excludes an activity named a.bc.X, and an empty
     * channelNames excludes nothing.
     */
    private static boolean isExcluded(@NonNull String activityName) {
        for (String channelName : channelNames) {
            if (activityName.contains(channelName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Matches each cached channel against the activities that accept a plain-text send intent, and
     * copies the matched activity's icon, label and resolve info onto the item. Items left without
     * a label are dropped. Returns null only when no channel is configured.
     */
    private static synchronized List<ShareItem> buildChannels(Context context) {
        loadShareChannels(context);

        if (shareChannels == null || shareChannels.size() == 0) {
            return null;
        }

        List<ResolveInfo> allCandidates
                = IntentHelper.queryActivities(context, createShareIntent(context, null, ""), 0);

        List<ShareItem> enabledChannels = new ArrayList<>();

        for (ShareItem channel : shareChannels) {

            for (ResolveInfo resolvedInfo : allCandidates) {
                String activityName = resolveActivityName(resolvedInfo);
                // The break below leaves only the mail-package loop, so later candidates keep
                // overwriting and the last matching mail activity wins.
                if (channel.getClassName().equals(TYPE_MAIL)) {
                    for (String mailPackage : MAIL_PACKAGES) {
                        if (activityName.contains(mailPackage)) {
                            channel.setIcon(resolvedInfo.loadIcon(context.getPackageManager()));
                            channel.setLabel(resolvedInfo.loadLabel(context.getPackageManager()).toString());
                            channel.setResolveInfo(resolvedInfo);
                            break;
                        }
                    }
                } else {

                    // Other channels match by substring of their class name, and this break stops
                    // at the first matching activity.
                    if (activityName.contains(channel.getClassName())) {
                        channel.setIcon(resolvedInfo.loadIcon(context.getPackageManager()));
                        channel.setLabel(resolvedInfo.loadLabel(context.getPackageManager()).toString());
                        channel.setResolveInfo(resolvedInfo);
                        break;
                    }
                }
            }

            // Pseudo-channels and the SMS key get fixed labels even with no matching activity,
            // which keeps them in the result.
            switch (channel.getClassName()) {
                case TYPE_MORE:
                    channel.setLabel(context.getResources().getString(com.teltatix.net.common.R.string.invite_friends_via_more));
                    break;
                case TYPE_COPY:
                    channel.setLabel(context.getResources().getString(com.teltatix.net.common.R.string.invite_friends_via_copy));
                    break;
                case MMS_PACKAGE:
                    channel.setLabel(context.getResources().getString(com.teltatix.net.common.R.string.invite_friends_via_mms_1));
                    break;
                default:
                    break;
            }

            // A null label means no activity matched, so channels whose app is not installed are
            // left out.
            if (channel.getLabel() != null) {
                enabledChannels.add(channel);
            }
        }
        return enabledChannels;
    }

    /**
     * Starts a new thread on every call; the isLoading flag makes a call that overlaps a running
     * build return without building or notifying.
     */
    public static void loadChannelsAsync(@NonNull final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (isLoading) {
                    return;
                }
                isLoading = true;
                // Listeners receive the result on this worker thread.
                notifyListeners(buildChannels(context));
                isLoading = false;
            }
        }).start();
    }

}
