package app.image;

import app.base.BaseTarget;

import ui.util.LoadRequest;

import android.graphics.drawable.Drawable;

/**
 * Placeholder, error and fallback drawables are set apart from the loaded resource passed to
 * onResourceReady.
 */
public interface DrawableTarget extends BaseTarget {

    void setTint(TargetCallback tint);

    void setRequest(LoadRequest request);

    void onResourceReady(Object resource);

    void setPlaceholder(Drawable placeholder);

    void setErrorDrawable(Drawable errorDrawable);

    LoadRequest getRequest();

    void setFallback(Drawable fallback);

    void setTintMode(TargetCallback tintMode);
}
