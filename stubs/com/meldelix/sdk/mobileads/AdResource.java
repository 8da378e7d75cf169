// Stands in for the ad engine's AdResource: the ad engine's resources (close button, video countdown and progress bar,
// click-through button, rewarded congratulations pages), each answering its id in the app's R.
package com.meldelix.sdk.mobileads;

import android.content.Context;

import com.meldelix.words3.R;

public final class AdResource {
    private AdResource() {
    }

    public enum drawable {
        btn_close_on(R.drawable.btn_close_on),
        btn_close_off(R.drawable.btn_close_off),
        timer_circle(R.drawable.timer_circle);

        private final int mId;

        drawable(int id) {
            mId = id;
        }

        public int id(Context context) {
            return mId;
        }
    }

    public enum id {
        redirectButton(R.id.redirectButton),
        powerBar(R.id.powerBar),
        timerLabel(R.id.timerLabel),
        timerAnimationView(R.id.timerAnimationView);

        private final int mId;

        id(int id) {
            mId = id;
        }

        public int id(Context context) {
            return mId;
        }
    }

    public enum layout {
        redirect(R.layout.redirect),
        power_bar(R.layout.power_bar),
        timer(R.layout.timer);

        private final int mId;

        layout(int id) {
            mId = id;
        }

        public int id(Context context) {
            return mId;
        }
    }

    public enum raw {
        w2e_congrats(R.raw.w2e_congrats),
        w2e_congrats_default(R.raw.w2e_congrats_default);

        private final int mId;

        raw(int id) {
            mId = id;
        }

        public int id(Context context) {
            return mId;
        }
    }

    public enum anim {
        timer_rotate(R.anim.timer_rotate);

        private final int mId;

        anim(int id) {
            mId = id;
        }

        public int id(Context context) {
            return mId;
        }
    }
}
