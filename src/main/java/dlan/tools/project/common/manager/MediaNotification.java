/*
 * Shows the casting state as a custom notification built from CastManager's shared MediaInfoBean.
 * The collapsed and expanded RemoteViews are each created once per instance with their button
 * broadcasts bound. After that, every build refreshes their time labels, progress bar, title and
 * play icon. show() hands buildNotification to NotificationUtils under a fixed id. Tapping the
 * body opens ControlActivity, and each button sends an in-app broadcast that carries its own
 * button id.
 */
package dlan.tools.project.common.manager;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.NotificationUtils;

import app.config.AppConstants;
import dlan.tools.project.R;
import dlan.tools.project.ui.ControlActivity;

public class MediaNotification implements NotificationHandler {

    /**
     * Reused so each show() replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 1184530;
    private final Context context;
    private final NotificationManager notificationManager;
    private final String newMessageAction = "NEW_MESSAGE";
    private RemoteViews contentView;
    private RemoteViews bigContentView;
    private boolean shown = false;
    /**
     * A reused buffer for formatTime. It is cleared on every call and returned as a new String, so
     * earlier results stay unchanged.
     */
    private StringBuffer timeBuilder;

    public MediaNotification(Context context) {
        this.context = context;
        this.timeBuilder = new StringBuffer("");
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }


    /**
     * The layout is inflated and its buttons bound only on first use. The texts are refreshed on
     * every call, so each show() reflects the current mediaInfo.
     */
    private RemoteViews getBigContentView() {
        if (bigContentView == null) {
            bigContentView = new RemoteViews(context.getPackageName(), R.layout.notification_mobile_play);
            bindButtons(bigContentView);
        }
        updateBigView();
        return bigContentView;
    }

    /**
     * Builds the collapsed view.
     */
    private RemoteViews getContentView() {
        if (contentView == null) {
            contentView = new RemoteViews(context.getPackageName(), R.layout.notification_mobile_play_layout);
            bindButtons(contentView);
        }
        updateView();
        return contentView;
    }

    // Formats seconds as [h:]mm:ss
    private String formatTime(long time) {
        // Example: 3725 gives hh=1, mm=2, ss=5, so "1:02:05". 65 gives hh=0, mm=1, ss=5, so
        // "01:05", with the hour part left out entirely.
        int value = (int) time;
        int hh = value / 3600;
        int mm = value % 3600 / 60;
        int ss = value % 60;
        timeBuilder.delete(0, timeBuilder.length());
        timeBuilder.append(hh == 0 ? "" : (hh + ":"))
                .append(mm < 10 ? "0" + mm : mm).append(":")
                .append(ss < 10 ? "0" + ss : ss);
        return timeBuilder.toString();
    }

    private void buildNotification(NotificationCompat.Builder builder) {
        Intent notificationIntent = new Intent(context, ControlActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one content PendingIntent across rebuilds
        // instead of creating new ones.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setSmallIcon(R.mipmap.app_logo)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(getContentView())
                .setCustomBigContentView(getBigContentView())
                .setOnlyAlertOnce(true).setPriority(NotificationCompat.PRIORITY_MAX).build();
    }

    private void updateBigView() {
        bigContentView.setTextViewText(R.id.currenTime, formatTime(CastManager.getInstance().getMediaInfo().getPosition()));
        bigContentView.setTextViewText(R.id.totalTime, formatTime(CastManager.getInstance().getMediaInfo().getDuration()));
        // The bar's maximum is the duration and its progress the position, so a zero duration
        // before the first update shows an empty bar.
        bigContentView.setProgressBar(R.id.speedBar, CastManager.getInstance().getMediaInfo().getDuration(), CastManager.getInstance().getMediaInfo().getPosition(), false);
        bigContentView.setTextViewText(R.id.titleName, CastManager.getInstance().getMediaInfo().getTitleName());
        // The play button's icon is chosen from the shared play flag.
        bigContentView.setImageViewResource(R.id.play, CastManager.getInstance().getMediaInfo().isPlay() ? R.mipmap.ic_play : R.mipmap.ic_stop);
    }

    // Click broadcasts for the notification's control buttons
    private void bindButtons(RemoteViews views) {

        // Each button's request code matches its id extra (2, 3, 5, 0). Extras do not make
        // PendingIntents distinct, so shared codes with FLAG_UPDATE_CURRENT would make buttons
        // overwrite each other's id. setPackage limits delivery to this app.
        Intent playIntent = new Intent(AppConstants.PROJECTION_SCREEN_KEY);
        playIntent.putExtra(AppConstants.NOTIFY_BUTTON_ID_KEY, 2).setPackage(context.getPackageName());
        PendingIntent playPendingIntent = PendingIntent.getBroadcast(context, 2, playIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.play, playPendingIntent);

        Intent backOffIntent = new Intent(AppConstants.PROJECTION_SCREEN_KEY);
        backOffIntent.putExtra(AppConstants.NOTIFY_BUTTON_ID_KEY, 3).setPackage(context.getPackageName());
        PendingIntent backOffPendingIntent = PendingIntent.getBroadcast(context, 3, backOffIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.backOff, backOffPendingIntent);


        Intent closeIntent = new Intent(AppConstants.PROJECTION_SCREEN_KEY);
        closeIntent.putExtra(AppConstants.NOTIFY_BUTTON_ID_KEY, 5).setPackage(context.getPackageName());
        PendingIntent closePendingIntent = PendingIntent.getBroadcast(context, 5, closeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.closeImage, closePendingIntent);


        Intent speedIntent = new Intent(AppConstants.PROJECTION_SCREEN_KEY);
        speedIntent.putExtra(AppConstants.NOTIFY_BUTTON_ID_KEY, 0).setPackage(context.getPackageName());
        PendingIntent speedPendingIntent = PendingIntent.getBroadcast(context, 0, speedIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.setSpeed, speedPendingIntent);
    }

    /**
     * Same refresh as updateBigView, applied to the collapsed layout; both must change together
     * when a field is added.
     */
    private void updateView() {

        contentView.setTextViewText(R.id.currenTime, formatTime(CastManager.getInstance().getMediaInfo().getPosition()));
        contentView.setTextViewText(R.id.totalTime, formatTime(CastManager.getInstance().getMediaInfo().getDuration()));
        contentView.setProgressBar(R.id.speedBar, CastManager.getInstance().getMediaInfo().getDuration(), CastManager.getInstance().getMediaInfo().getPosition(), false);

        contentView.setTextViewText(R.id.titleName, CastManager.getInstance().getMediaInfo().getTitleName());
        contentView.setImageViewResource(R.id.play, CastManager.getInstance().getMediaInfo().isPlay() ? R.mipmap.ic_play : R.mipmap.ic_stop);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public boolean isEnabled() {
        // Reports whether the user allows this app's notifications; the annotation limits it to
        // API 24 and up.
        return notificationManager.areNotificationsEnabled();
    }

    @Override
    public void hide() {
        // cancelAll removes every notification this app has posted, not only the one under
        // NOTIFICATION_ID.
        notificationManager.cancelAll();
    }

    @Override
    public void show() {
        // The builder callback runs on each call, so every show() rebuilds both views from the
        // current mediaInfo.
        NotificationUtils.notify(NOTIFICATION_ID, this::buildNotification);
    }
}
