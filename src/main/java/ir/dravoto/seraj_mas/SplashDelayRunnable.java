/*
 * Leaves the splash screen for MainActivity with a slide transition.
 */
package ir.dravoto.seraj_mas;

import android.content.Intent;

class SplashDelayRunnable implements Runnable{

    final Splash splash;

    SplashDelayRunnable(Splash splash){
        this.splash = splash;
    }

    @Override
    public void run() {

        Intent intent = new Intent(splash, MainActivity.class);
        splash.startActivity(intent);
        splash.overridePendingTransition(R.anim.left_in,R.anim.left_out);

        // Finishing the splash keeps Back from returning to it.
        splash.finish();
    }
}
