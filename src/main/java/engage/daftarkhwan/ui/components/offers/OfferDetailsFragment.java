/*
 * Shows one offer passed in the fragment arguments and lets the user redeem it. setupData, run
 * once from createView, asks OfferDetailsPresenter for the credit balance while a shimmer covers
 * the content, then binds the offer and picks the action button label from the coupon text.
 * showCreditBalance reveals the content and stores the balance that redeemOffer checks.
 * redeemOffer then either copies a coupon code and passes the offer to the home screen, or submits
 * a contact request whose outcome comes back through showRequestResult.
 */
package engage.daftarkhwan.ui.components.offers;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import engage.daftarkhwan.R;
import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.data.model.offers.Offer;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.databinding.FragmentOfferDetailsBinding;
import engage.daftarkhwan.databinding.ToolBarBinding;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.DateUtils;
import engage.daftarkhwan.util.PhotoOptions;

public class OfferDetailsFragment extends BaseFragment implements PhotoOptions, OfferContract.OfferView {
    private View rootView;
    private FragmentOfferDetailsBinding binding;
    private OfferDetailsPresenter presenter;
    private Offer offer;
    /**
     * The coupon text decides what the button does: if it contains the use_coupon string, the code
     * is the part after it. offerName becomes the toolbar title.
     */
    private String couponText, offerName;
    /**
     * Stays 0 until a credit response with a total arrives, and redeemOffer refuses while it is 0.
     */
    private float creditBalance;
    private Bundle arguments;
    private ToolBarBinding toolbarBinding;
    private HomeActivity activity;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offer_details, container, false);
            rootView = binding.getRoot();
            setupData();
        }
        return rootView;
    }

    @Override
    protected void initViews() {
        presenter = new OfferDetailsPresenter();
        presenter.attachView(this);
        setPresenter(presenter);
    }

    @Override
    public void showRequestResult(StatusResponse statusResponse) {
        // Only the exact message success counts as success; any other message is shown as it is in
        // a snackbar.
        if (statusResponse.getMessage().equals("success"))
            AppUtils.showToast(getActivity(), "We will get in touch with you soon.");
        else
            showSnackbar(statusResponse.getMessage());
    }

    @Override
    public void showCreditBalance(CreditsResponse creditsResponse) {
        // Content is revealed only when the total is present; a null total leaves the shimmer
        // showing. The total must parse as a float, e.g. "12.5" gives 12.5.
        if (creditsResponse.getTotalCredits() != null) {
            setLoadingState(View.INVISIBLE, View.VISIBLE);
            creditBalance = Float.parseFloat(creditsResponse.getTotalCredits());
        } else
            setLoadingState(View.VISIBLE, View.INVISIBLE);
    }

    @Override
    protected void loadData() {
        activity = (HomeActivity) getActivity();
        toolbarBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.tool_bar, null, false);
        activity.setSupportActionBar(toolbarBinding.toolbar);
        activity.showToolbar(toolbarBinding.toolbar, false);

        // offerName is read from the arguments in setupData, so that has to run before this for
        // the title to be set.
        toolbarBinding.toolbarTitleTextView.setText(offerName);
        toolbarBinding.toolbarLeftImageView.setImageResource(R.drawable.ic_arrow_back_black_24px);
        toolbarBinding.toolbarLeftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
        toolbarBinding.walletImageView.setVisibility(View.GONE);
        toolbarBinding.notificationImageView.setVisibility(View.GONE);
    }

    private void setupData() {
        binding.setListener(this);
        arguments = getArguments();
        AppPreferences preferences = AppPreferences.getLoginPrefs();

        // The credit request starts before the arguments are read, using the user and company ids
        // from the login preferences.
        presenter.loadCreditBalance(preferences.getString("userId"),
                preferences.getString("userWorkingCompanyId"));

        setLoadingState(View.VISIBLE, View.INVISIBLE);
        if (arguments != null) {
            offerName = arguments.getString("offer_name");
            // Expects offer_name and a parcelable Offer under category_offers; the offer date is
            // reformatted from yyyy-MM-dd HH:mm:ss to MMM dd for display.
            offer = arguments.getParcelable("category_offers");
            binding.setOffer(offer);
            String date = DateUtils.reformatDate("yyyy-MM-dd HH:mm:ss",
                    offer.getDate(), "MMM dd");
            binding.dateTextView.setText(date);

            couponText = offer.getCouponText();
            if (couponText.contains(getString(R.string.use_coupon)))
                binding.actionButton.setText(getString(R.string.copy_coupon_code));
            else
                binding.actionButton.setText(R.string.get_in_touch);
        }

        // Guest users have the action button hidden, whichever label it was given above.
        binding.actionButton.setVisibility(AppUtils.isGuestUser() ? View.GONE : View.VISIBLE);
    }

    private void setLoadingState(int loading, int loaded) {
        if (loading == View.VISIBLE)
            binding.shimmerLayout.startShimmerAnimation();
        else
            binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(loading);
        binding.contentLayout.setVisibility(loaded);
    }

    /**
     * Branches in order: a zero balance blocks redemption, a coupon text with the use_coupon
     * marker copies the code, and anything else sends a contact request.
     */
    public void redeemOffer() {
        if (creditBalance == 0)
            showSnackbar("Purchase credits to avail the offer");
        else if (couponText.contains(getString(R.string.use_coupon))) {
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // split treats the marker as a regular expression, and element 1 is the text after the
            // first marker, so coupon text of the form prefix + marker + code yields code.
            clipboard.setText(couponText.split(getString(R.string.use_coupon))[1]);

            Bundle bundle = new Bundle();
            bundle.putString("offer_name", offer.getName());
            bundle.putString("offer_web_url", offer.getWebUrl());
            AppUtils.showToast(getActivity() , "Coupon code copied!!");
            // After the code is copied, the offer name and web URL go to the home activity through
            // sendDataToHome.
            sendDataToHome(bundle);
        } else {
            AppPreferences preferences = AppPreferences.getLoginPrefs();
            // The recipient email is the text after the drop_email marker in the contact details;
            // the request also carries the user's name, email and phone from the login
            // preferences, plus the offer name and serial.
            String email = offer.getContactDetails().split(getString(R.string.drop_email))[1];
            presenter.submitOfferRequest(preferences.getString("userFirstName"),
                    preferences.getString("userEmailId"),
                    offer.getName(), offer.getSerial(), email,
                    preferences.getString("userPhoneNumber"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is disposed along with the fragment; both of its requests were registered
        // with it through addDisposable.
        presenter.dispose();
    }

    @Override
    public void onPause() {
        // Pausing stops the shimmer animation, and onResume restarts it.
        binding.shimmerLayout.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.shimmerLayout.startShimmerAnimation();
    }
}
