/*
 * Builds a six-page onboarding sequence on top of AhoyOnboarderActivity. onCreate lets the base
 * class set up first, then setupOnboarding creates each page through createCard. createCard gives
 * every card the same colors and icon sizing. The list is then handed to the base class together
 * with a gradient background and a finish-button label. Tapping finish simply closes the activity.
 */
package com.torlevo.torlevo;

import android.os.Bundle;

import com.codemybrainsout.onboarder.AhoyOnboarderActivity;
import com.codemybrainsout.onboarder.AhoyOnboarderCard;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingActivity extends AhoyOnboarderActivity


{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupOnboarding();
    }

    private void setupOnboarding() {
        List<AhoyOnboarderCard> pages = new ArrayList<>();
        // The welcome card uses a 120 dp icon and every later card uses 70 dp. Pages show in the
        // order they are added, so the share card comes before the offline card.
        AhoyOnboarderCard ahoyOnboarderCard1 = createCard(getString(R.string.woclome_onboarding),
                getString(R.string.welcome_dec_onboarding), R.drawable.ic_splas_bg,120 );
        pages.add(ahoyOnboarderCard1);

        AhoyOnboarderCard ahoyOnboarderCard2 = createCard(getString(R.string.explore_onboarding),
                getString(R.string.explore_dec_onboarding), R.drawable.twotone_local_library_white_48,70 );
        pages.add(ahoyOnboarderCard2);
        AhoyOnboarderCard ahoyOnboarderCard3 = createCard(getString(R.string.plan_onboarding),
                getString(R.string.paln_dec_onboarding), R.drawable.twotone_edit_white_48,70 );
        pages.add(ahoyOnboarderCard3);

        AhoyOnboarderCard ahoyOnboarderCard4= createCard(getString(R.string.navigate_onboarding),
                getString(R.string.navigate_dec_onboarding), R.drawable.twotone_navigation_white_48,70 );
        pages.add(ahoyOnboarderCard4);

        AhoyOnboarderCard ahoyOnboarderCard7 = createCard(getString(R.string.share_onboarding),
                getString(R.string.share_desc_onboarding), R.drawable.twotone_share_white_48,70 );
        pages.add(ahoyOnboarderCard7);

        AhoyOnboarderCard ahoyOnboarderCard5 = createCard(getString(R.string.offline_onboarding),
                getString(R.string.offline_dec_onboarding), R.drawable.twotone_signal_wifi_off_white_48,70 );
        pages.add(ahoyOnboarderCard5);

        setGradientBackground();

        setOnboardPages(pages);

        setFinishButtonTitle(R.string.get_started);
    }

    /**
     * dpSize becomes both icon width and height after conversion to pixels. The third value is
     * also converted from dp (100), while the last three are passed as raw numbers.
     */
    private AhoyOnboarderCard createCard(String title,String desc,int iconId, int dpSize) {
        AhoyOnboarderCard card = new AhoyOnboarderCard(title, desc, iconId);
        card.setBackgroundColor(R.color.black_transparent);
        card.setTitleColor(R.color.white);
        card.setDescriptionColor(R.color.grey_200);
        card.setIconLayoutParams((int) dpToPixels(dpSize, this), (int) dpToPixels(dpSize, this), (int) dpToPixels(100, this), 10, 10, 0);
        return card;
    }


    @Override
    public void onFinishButtonPressed() {
        // Do something when users tap at finish button
        finish();
    }


}
