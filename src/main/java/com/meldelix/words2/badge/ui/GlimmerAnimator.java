/*
 * Sweeps a gradient highlight across an ImageView's current picture. start() captures the image,
 * builds a gradient five times its width, and runs a ValueAnimator over x offsets. On each frame
 * it draws the original plus the shifted gradient through a SRC_ATOP paint and sets that bitmap on
 * the view. When a run ends or is cancelled, the listeners put back a copy of the original. With
 * repeat on, another listener restarts the animator after repeatDelay; destroy() cancels, drops
 * listeners and recycles the gradient.
 */
package com.meldelix.words2.badge.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf2.free.R;

/**
 * An animator class that animates an imageview to have a glimmer effect across it.
 */
public class GlimmerAnimator {
  ImageView imageView;
  ValueAnimator valueAnimator;
  Bitmap sourceBitmap, gradientBitmap;
  Paint paint;

  private boolean shouldRepeat;
  long repeatDelay;
  private long startDelay;
  private long duration;

  public GlimmerAnimator(ImageView imageView) {
    this.imageView = imageView;
    this.shouldRepeat = false;
    this.repeatDelay = 0;
    this.startDelay = 0;
    this.duration = 1500;
    this.paint = new Paint();
    // SRC_ATOP paints the gradient only where the image already has pixels, so the highlight
    // follows the image's opaque shape.
    this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
  }

  public void setDuration(long duration) {
    // Zero or negative values are ignored, keeping 1500 ms or the last valid duration.
    if (duration > 0) {
      this.duration = duration;
    }
  }

  public void setShouldRepeat(boolean repeat) {
    this.shouldRepeat = repeat;
  }

  public void setRepeatDelay(long repeatDelay) {
    // Applies only to restarts; the first run waits startDelay. It is read at each run's end, so a
    // change affects the next restart.
    this.repeatDelay = repeatDelay;
  }

  public void setStartDelay(long startDelay) {
    this.startDelay = startDelay;
  }

  public void start() {
    // Cancelling first lets the old run's listener restore the original image, so the capture
    // below takes the clean picture rather than a glimmer frame.
    stop();

    // Requires a drawable; for a non-bitmap drawable the view's laid-out width and height size the
    // new bitmap.
    final Bitmap originalBitmap = drawableToBitmap(this.imageView.getDrawable(), this.imageView.getWidth(), this.imageView.getHeight());
    // Example: a 100px-wide image gets a 500px-wide gradient, and the animator runs from -500 to
    // 500.
    this.gradientBitmap = drawableToBitmap(this.imageView.getResources().getDrawable(R.drawable.percent_74_gradiant), originalBitmap.getWidth() * 5, originalBitmap.getHeight());

    // A BitmapDrawable returns its own bitmap whatever size was asked, so the gradient may be
    // shorter than the image; only its height is stretched.
    if (originalBitmap.getHeight() > this.gradientBitmap.getHeight()) {
      // stretch the gradient to the full height of the image
      gradientBitmap = Bitmap.createScaledBitmap(this.gradientBitmap, this.gradientBitmap.getWidth(), originalBitmap.getHeight(), false);
    }

    this.paint.setShader(new BitmapShader(this.gradientBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

    // Kept as the restore image; frames are drawn from originalBitmap, not from this copy.
    this.sourceBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, false);

    int gradientWidth = this.gradientBitmap.getWidth();
    this.valueAnimator = ValueAnimator.ofInt(-gradientWidth, gradientWidth);
    this.valueAnimator.setDuration(this.duration);
    this.valueAnimator.setStartDelay(startDelay);
    this.valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
    this.valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public synchronized void onAnimationUpdate(ValueAnimator animation) {
        // After destroy() recycles the gradient, late frames are skipped instead of drawing a
        // recycled bitmap.
        if (!GlimmerAnimator.this.gradientBitmap.isRecycled()) {
          int currentPosition = (Integer) animation.getAnimatedValue();
          Bitmap bitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
          Canvas canvas = new Canvas(bitmap);
          canvas.drawBitmap(originalBitmap, 0, 0, null);
          canvas.drawBitmap(GlimmerAnimator.this.gradientBitmap, currentPosition, 0, GlimmerAnimator.this.paint);
          // Each frame replaces the view's image, which is why the end and cancel listeners must
          // put sourceBitmap back.
          GlimmerAnimator.this.imageView.setImageBitmap(bitmap);
        }
      }
    });
    this.valueAnimator.addListener(new W2AnimationUtils.SimpleAnimatorListener() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (GlimmerAnimator.this.sourceBitmap != null && !GlimmerAnimator.this.sourceBitmap.isRecycled()) {
          GlimmerAnimator.this.imageView.setImageBitmap(GlimmerAnimator.this.sourceBitmap);
        }
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        if (GlimmerAnimator.this.sourceBitmap != null && !GlimmerAnimator.this.sourceBitmap.isRecycled()) {
          GlimmerAnimator.this.imageView.setImageBitmap(GlimmerAnimator.this.sourceBitmap);
        }
      }
    });

    // Added after the restore listener, so on a natural end the view is restored before the next
    // run starts.
    if (this.shouldRepeat) {
      this.valueAnimator.addListener(new W2AnimationUtils.SimpleAnimatorListener() {
        private boolean cancelled;

        @Override
        public void onAnimationCancel(Animator animation) {
          // cancel() also fires onAnimationEnd, and this flag stops that end from restarting the
          // run.
          cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          if (cancelled) {
            return;
          }
          GlimmerAnimator.this.valueAnimator.setStartDelay(GlimmerAnimator.this.repeatDelay);
          GlimmerAnimator.this.valueAnimator.start();
        }
      });
    }

    this.valueAnimator.start();
  }

  public void stop() {
    if (this.valueAnimator != null) {
      this.valueAnimator.cancel();
    }
  }

  private static Bitmap drawableToBitmap(Drawable drawable, int width, int height) {
    Bitmap bitmap;

    // The drawable's own bitmap is returned uncopied, and width and height are ignored.
    if (drawable instanceof BitmapDrawable) {
      BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
      return bitmapDrawable.getBitmap();
    } else {
      bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
    }

    return bitmap;
  }

  public void destroy() {
    if (this.valueAnimator != null) {
      this.valueAnimator.cancel();
      this.valueAnimator.removeAllUpdateListeners();
      // Cancel runs before removal, so the restore listener still puts the original image back.
      this.valueAnimator.removeAllListeners();
    }

    if (this.gradientBitmap != null) {
      this.gradientBitmap.recycle();
    }
  }
}
