/*
 * Abstract base activity that builds a left drawer menu from a string array and a matching icon
 * array. It shows the logged-in user's name, designation and photo from the login preferences. It
 * routes menu taps and incoming intents to fragments through showFragment inherited from
 * BaseActivity. initViews must run first: it inflates getLayoutId() through data binding, then
 * bindViews creates the list, adapter and recycler view that setupMenu fills. Several routes first
 * show a new HomeFragment with the second showFragment argument false, then push the target
 * fragment with it true. Logout clears the session and restarts at the login screen, and exit
 * closes the whole task.
 */
package engage.daftarkhwan.ui.components.navdrawer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import engage.daftarkhwan.R;
import engage.daftarkhwan.listeners.ItemViewClickListener;
import engage.daftarkhwan.dto.label.Label;
import engage.daftarkhwan.ui.base.BaseActivity;
import engage.daftarkhwan.ui.base.BaseFragment;
import engage.daftarkhwan.ui.components.screens.ticket.TicketFragment;
import engage.daftarkhwan.ui.components.screens.settings.SettingsFragment;
import engage.daftarkhwan.ui.components.screens.profile.MyProfileFragment;
import engage.daftarkhwan.ui.components.fragments.visitor.VisitorTabFragment;
import engage.daftarkhwan.ui.components.screens.visitor.VisitorFragment;
import engage.daftarkhwan.ui.components.screens.support.SupportFragment;
import engage.daftarkhwan.ui.components.features.FeaturesFragment;
import engage.daftarkhwan.ui.components.orders.OrdersFragment;
import engage.daftarkhwan.ui.components.about.AboutUsActivity;
import engage.daftarkhwan.ui.components.homescreen.HomeFragment;
import engage.daftarkhwan.ui.components.itemlist.ItemListAdapter;
import engage.daftarkhwan.ui.components.login.LoginActivity;
import engage.daftarkhwan.ui.components.notifications.NotificationsFragment;
import engage.daftarkhwan.util.AppPreferences;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.Logger;
import engage.daftarkhwan.util.PhotoOptions;

import java.util.ArrayList;

public abstract class NavigationDrawerActivity extends BaseActivity implements ItemViewClickListener, PhotoOptions {

    /**
     * Public so subclasses can reach the drawer; null until initViews has run bindViews.
     */
    public DrawerLayout drawerLayout;
    /**
     * Binding of the subclass layout returned by getLayoutId, set in initViews.
     */
    public ViewDataBinding binding;
    private TextView userNameView;
    private TextView userDesignationView;
    private CircleImageView profilePicView;

    private RecyclerView navigationMenuView;
    private ItemListAdapter menuAdapter;
    /**
     * Menu rows in title order; the adapter shows them, and onItemClick positions index into this
     * order.
     */
    private ArrayList<Label> menuItems;
    private String[] menuTitles;
    private int[] menuIcons;

    private AppPreferences session;

    private void bindViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        userNameView = findViewById(R.id.user_name);
        userDesignationView = findViewById(R.id.user_designation);
        profilePicView = findViewById(R.id.profile_pic);
        navigationMenuView = findViewById(R.id.navigation_menu_left_RecyclerView);
        navigationMenuView.setLayoutManager(new LinearLayoutManager(this));
        menuAdapter = new ItemListAdapter();
        menuItems = new ArrayList<>();
    }

    private void setupMenu() {
        menuTitles = getResources().getStringArray(R.array.menu_title);
        // Indexed in step with menuTitles, so entry i must be the icon for title i and for case i
        // in onItemClick. If menu_title had more than these ten entries, the loop below would
        // throw ArrayIndexOutOfBoundsException.
        menuIcons = new int[]{R.drawable.ic_nav_home, R.drawable.ic_my_orders, R.drawable.ic_profile,
                R.drawable.ic_tab_visitor, R.drawable.baseline_lock_24px, R.drawable.ic_features, R.drawable.ic_community,
                R.drawable.tab_support, R.drawable.baseline_error_outline_24px, R.drawable.ic_app_exit};
        // The number of titles sets the number of rows; extra icons beyond the title count are
        // ignored.
        for (int i = 0; i < menuTitles.length; i++) {
            Label menuItem = new Label(menuTitles[i], menuIcons[i]);
            menuItems.add(menuItem);
        }
        menuAdapter.setItems(menuItems);
        // This activity receives row taps, and onItemClick maps each position to a screen.
        menuAdapter.setOnItemClickListener(this);
        navigationMenuView.setAdapter(menuAdapter);
    }

    /**
     * Puts a fresh HomeFragment underneath, then pushes the notifications list on top with slide
     * value 0 instead of leftSlide.
     */
    private void showNotifications() {
        final int leftSlide = 1;
        showFragment(new HomeFragment(), false, null, leftSlide);
        showFragment(new NotificationsFragment(), true, null, 0);
    }

    /**
     * Puts a fresh HomeFragment underneath, pushes the visitor tabs on top, then asks the new
     * instance to select its first tab.
     */
    private void showVisitorTab() {
        final int leftSlide = 1;
        showFragment(new HomeFragment(), false, null, leftSlide);
        VisitorTabFragment fragment = new VisitorTabFragment();
        showFragment(fragment, true, null, leftSlide);
        fragment.scrollToTab(0);
    }

    /**
     * Shows a new HomeFragment and asks it to switch to tab position after a delay;
     * handleActionIntent uses this for action codes 2 to 4.
     */
    public void showPage(int position) {
        HomeFragment fragment = new HomeFragment();
        showFragment(fragment, false, null, 1);
        fragment.selectTabDelayed(position);
    }

    public void handleActionIntent(Intent intent) {
        // A missing extra yields Integer.MIN_VALUE, which only gets logged and matches no case
        // below, so nothing is shown.
        int actionType = intent.getIntExtra("actionType", Integer.MIN_VALUE);

        if(actionType == Integer.MIN_VALUE)
            Logger.logDebug("actionType", "actionType is not valid :" + actionType);

        Logger.logInfo("actionType", " " + actionType);
        final int leftSlide = 1;
        // Read only by case 2, so a HomeFragment already on screen is not replaced.
        Fragment currentVisibleFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        switch(actionType) {
            case 1:
                showNotifications();
                break;
            case 2:
                if(!(currentVisibleFragment instanceof HomeFragment)) {
                    showPage(0);
                }
                break;
            // showPage shows another new HomeFragment after this one and selects its tab 1; case 4
            // does the same with tab 4.
            case 3:
                showFragment(new HomeFragment(), false, null, leftSlide);
                showPage(1);
                break;
            case 4:
                showFragment(new HomeFragment(), false, null, leftSlide);
                showPage(4);
                break;
            // Orders is pushed on top of a fresh home screen.
            case 5:
                showFragment(new HomeFragment(), false, null, leftSlide);
                showFragment(new OrdersFragment(), true, null, leftSlide);
                break;
            case 6:
                showVisitorTab();
                break;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Inflates the subclass layout through data binding; the findViewById calls in bindViews
        // depend on this layout having been set.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        bindViews();
        setupMenu();
        // Name, designation and photo URL come from the stored login values; the two name parts
        // are joined with one space, for example first "Sam" and last "Lee" give "Sam Lee".
        session = AppPreferences.getLoginPrefs();
        userNameView.setText(String.format("%1$s %2$s",
                session.getString("userFirstName"), session.getString("userLastName")));
        userDesignationView.setText(session.getString("userDesignation"));
        Picasso.get().load(session.getString("userPhotoUrl")).into(profilePicView);
        // Swipe gestures cannot open the drawer; openDrawer below is the way to show it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    // Positions follow the order of R.array.menu_title
    @Override
    public void onItemClick(View view, int position) {
        // Negative positions skip this start-side close, but closeDrawer on the next line closes
        // every open drawer in any case.
        if (position >= 0) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        closeDrawer();
        final int rightSlide = 0;
        BaseFragment fragment;
        // Position 0 shows home with the second argument false, like the home resets elsewhere;
        // positions 1 to 7 push their screen with true, 8 starts a separate activity and 9 asks to
        // log out.
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                showFragment(fragment, false, null, rightSlide);
                break;
            case 1:
                fragment = new OrdersFragment();
                showFragment(fragment, true, null, rightSlide);
                break;
            case 2:
                fragment = new MyProfileFragment();
                showFragment(fragment, true, null, rightSlide);
                break;
            case 3:
                // Guest users get a restriction toast instead of the visitor tabs; position 7,
                // settings, is gated the same way.
                if (!AppUtils.isGuestUser()) {
                    fragment = new VisitorTabFragment();
                    showFragment(fragment, true, null, rightSlide);
                } else {
                    AppUtils.showToast(getApplicationContext(), getString(R.string.guest_user_restriction));
                }
                break;
            case 4:
                fragment = new VisitorFragment();
                showFragment(fragment, true, null, rightSlide);
                break;
            case 5:
                fragment = new FeaturesFragment();
                showFragment(fragment, true, null, rightSlide);
                break;
            case 6:
                fragment = new SupportFragment();
                showFragment(fragment, true, null, rightSlide);
                break;
            case 7:
                if (!AppUtils.isGuestUser()) {
                    fragment = new SettingsFragment();
                    showFragment(fragment, true, null, rightSlide);
                } else {
                    AppUtils.showToast(getApplicationContext(), getString(R.string.guest_user_restriction));
                }
                break;
            case 8:
                // About opens as its own activity, not as a fragment inside this container.
                Intent aboutIntent = new Intent(this, AboutUsActivity.class);
                startActivity(aboutIntent);
                break;
            case 9:
                showLogoutDialog(this);
                break;
            default:
                break;
        }
    }

    /**
     * With no "appint_id" extra, or an empty one, it opens the ticket named by the "id" extra,
     * passed on as "ticket_id" on top of a fresh home screen. With any non-empty "appint_id" it
     * shows the visitor tabs instead.
     */
    public void handleTicketIntent(Intent intent) {
        final int rightSlide = 0;
        HomeFragment homeFragment = new HomeFragment();
        if(TextUtils.isEmpty(intent.getStringExtra("appint_id"))) {
            Bundle bundle = new Bundle();
            bundle.putString("ticket_id", intent.getStringExtra("id"));
            showFragment(homeFragment, false ,null, 1);
            showFragment(new TicketFragment(), true, bundle, rightSlide);
        }
        else {
            showVisitorTab();
        }
    }

    /**
     * The dialog cannot be dismissed with back or an outside tap. "Yes" calls finishAffinity,
     * which finishes this activity and the ones below it in the task that share its affinity.
     */
    public void showExitDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        builder.setMessage(getResources().getString(R.string.exit_dialog_message));
        builder.setPositiveButton(getResources().getString(R.string.exit_dialog_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finishAffinity();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.exit_dialog_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Confirming clears the session, starts the login screen with the "clear session" extra set to
     * true and finishes this task's activities. Declining only closes the drawer and the dialog.
     */
    public void showLogoutDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        builder.setMessage(getResources().getString(R.string.logout_dialog_message));
        builder.setPositiveButton(getResources().getString(R.string.exit_dialog_yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        clearSession();
                        Intent intent = new Intent(NavigationDrawerActivity.this, LoginActivity.class);
                        // setFlags replaces any earlier flags before the other two are added.
                        // NO_HISTORY keeps the login screen out of the history once the user
                        // leaves it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.putExtra("clear session", true);
                        startActivity(intent);
                        // Runs after startActivity, so the login screen is already on its way
                        // while the drawer activity and those below it finish, and back does not
                        // return here.
                        finishAffinity();
                        dialog.cancel();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.exit_dialog_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        closeDrawer();
                        dialog.cancel();
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Opens the left drawer from code; the lock mode set in initViews only blocks gestures.
     */
    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Closes every drawer in the layout, whatever its side.
     */
    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

}
