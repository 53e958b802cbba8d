// Part of the ad SDK stand-in (com.bytedance.sdk.openadsdk): the ad loader that TTAdManager makes, in
// place of the SDK's own. Every load answers later on the main thread, through the listener it was
// given: with an error for a slot that has no code id, otherwise with plain placeholder ads. Their
// views say that they are ad placeholders and have two things to tap: the ad itself ("Ad
// placeholder": a click on the ad; a video is then watched to its end, which earns a reward ad its
// reward) and its close ("Skip" on a splash, "Close" elsewhere). The ads' callbacks fire on those taps.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers every load from placeholders where the SDK's loader fetches ads, and ignores the splash
 * timeout. A successful load fires its load and cached callbacks (splash: load, then render
 * success) in one posted task; these ads never fire onSplashRenderFail, onRenderFail,
 * onAdVideoBarClick, onVideoError or onRewardVerify. Banner count is max(1, adCount), so 0 still
 * gives one; each banner renders in a second post, at heightDp times density (50 dp at density 2
 * is 100 px), or at wrap content when heightDp is not above 0. Interaction type is always 0, slide
 * interval and download listeners are ignored, and a reward arrives valid with type 0.
 */
final class PlaceholderAdNative implements TTAdNative {
    static final int ERROR_NO_CODE_ID = 40004;
    static final String LABEL = "Ad placeholder";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;

    PlaceholderAdNative(Context context) {
        this.context = context;
    }

    private static boolean hasCodeId(AdSlot slot) {
        return slot.codeId != null && !slot.codeId.isEmpty();
    }

    private static final String NO_CODE_ID = "the slot has no code id";

    @Override
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        main.post(() -> {
            if (!hasCodeId(slot)) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, NO_CODE_ID));
                return;
            }
            SplashAd ad = new SplashAd();
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new BannerAd(slot.heightDp));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
                return;
            }
            FullScreenAd ad = new FullScreenAd();
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> {
            if (!hasCodeId(slot)) {
                listener.onError(ERROR_NO_CODE_ID, NO_CODE_ID);
                return;
            }
            RewardAd ad = new RewardAd();
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /** The placeholder: a grey panel with the label in the middle and the close in the top corner. */
    static FrameLayout placeholder(Context context, String label, String close, Runnable onAd, Runnable onClose) {
        FrameLayout panel = new FrameLayout(context);
        panel.setBackgroundColor(Color.LTGRAY);
        panel.setClickable(true);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextColor(Color.DKGRAY);
        text.setOnClickListener(v -> onAd.run());
        panel.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView closeView = new TextView(context);
        closeView.setText(close);
        closeView.setTextColor(Color.DKGRAY);
        closeView.setPadding(24, 24, 24, 24);
        closeView.setOnClickListener(v -> onClose.run());
        panel.addView(closeView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return panel;
    }

    private static final class SplashAd implements CSJSplashAd {
        private SplashAdListener listener;

        @Override
        public void setSplashAdListener(SplashAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void showSplashView(ViewGroup container) {
            container.addView(placeholder(container.getContext(), LABEL, "Skip",
                    () -> { if (listener != null) listener.onSplashAdClick(this); },
                    () -> { if (listener != null) listener.onSplashAdClose(this, 1); }),
                    new ViewGroup.LayoutParams(-1, -1));
            if (listener != null) listener.onSplashAdShow(this);
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }
    }

    private final class BannerAd implements TTNativeExpressAd {
        private final float heightDp;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislike;
        private boolean destroyed;

        BannerAd(float heightDp) {
            this.heightDp = heightDp;
        }

        /** Renders later, as the SDK does: the view goes to onRenderSuccess and reports its show once attached. */
        @Override
        public void render() {
            main.post(() -> {
                if (destroyed || listener == null) return;
                View[] shown = new View[1];
                FrameLayout view = placeholder(context, LABEL, "Close",
                        () -> listener.onAdClicked(shown[0], getInteractionType()),
                        () -> { if (dislike != null) dislike.onSelected(0, "Close", false); });
                shown[0] = view;
                float density = context.getResources().getDisplayMetrics().density;
                view.setLayoutParams(new ViewGroup.LayoutParams(-1, heightDp > 0 ? (int) (heightDp * density) : -2));
                view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        listener.onAdShow(v, getInteractionType());
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {
                    }
                });
                listener.onRenderSuccess(view, context.getResources().getDisplayMetrics().widthPixels / density, heightDp);
            });
        }

        @Override
        public void destroy() {
            destroyed = true;
        }

        @Override
        public void setSlideIntervalTime(int intervalMs) {
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            dislike = callback;
        }

        /** A placeholder opens nothing and downloads nothing. */
        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return () -> { };
        }
    }

    /** A video ad: shown over the whole activity; watched to its end by a tap on it, closed by "Close". */
    private abstract static class VideoAd {
        private boolean complete;

        void show(Activity activity) {
            View[] shown = new View[1];
            shown[0] = placeholder(activity, LABEL + " (video)", "Close",
                    () -> {
                        if (!complete) {
                            complete = true;
                            onComplete();
                        }
                    },
                    () -> {
                        ((ViewGroup) shown[0].getParent()).removeView(shown[0]);
                        onClose(complete);
                    });
            activity.addContentView(shown[0], new ViewGroup.LayoutParams(-1, -1));
            onShow();
        }

        abstract void onShow();

        abstract void onComplete();

        abstract void onClose(boolean complete);
    }

    private static final class FullScreenAd extends VideoAd implements TTFullScreenVideoAd {
        private FullScreenVideoAdInteractionListener listener;

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            show(activity);
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        void onShow() {
            if (listener != null) listener.onAdShow();
        }

        @Override
        void onComplete() {
            if (listener != null) listener.onVideoComplete();
        }

        @Override
        void onClose(boolean complete) {
            if (listener == null) return;
            if (!complete) listener.onSkippedVideo();
            listener.onAdClose();
        }
    }

    private static final class RewardAd extends VideoAd implements TTRewardVideoAd {
        private RewardAdInteractionListener listener;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            show(activity);
        }

        @Override
        void onShow() {
            if (listener != null) listener.onAdShow();
        }

        @Override
        void onComplete() {
            if (listener == null) return;
            listener.onVideoComplete();
            listener.onRewardArrived(true, 0, new Bundle());
        }

        @Override
        void onClose(boolean complete) {
            if (listener == null) return;
            if (!complete) listener.onSkippedVideo();
            listener.onAdClose();
        }
    }
}
