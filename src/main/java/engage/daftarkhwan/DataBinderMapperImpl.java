/*
 * Routes Android data binding requests for this app's layouts to the binding class that wraps each
 * inflated view. A layout resource id is first turned into a small positive number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, and the root view's tag must
 * equal that layout's tag string before the binding is built. getLayoutId runs the reverse path,
 * turning such a tag string back into a resource id, and convertBrIdToString names a bindable
 * property id. The static tables are filled once at class load and only read afterwards, so each
 * layout's constant, lookup entry, switch case and tag entry must be kept in step.
 */
package engage.daftarkhwan;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import engage.daftarkhwan.databinding.AppInfoBindingImpl;
import engage.daftarkhwan.databinding.ActivityForgotPwdBinding;
import engage.daftarkhwan.databinding.ActivityHomeBinding;
import engage.daftarkhwan.databinding.LoginBindingImpl;
import engage.daftarkhwan.databinding.ActivityMainBinding;
import engage.daftarkhwan.databinding.RegisterBindingImpl;
import engage.daftarkhwan.databinding.VersionInfoBinding;
import engage.daftarkhwan.databinding.UserSearchBinding;
import engage.daftarkhwan.databinding.CreditsLayoutBindingImpl;
import engage.daftarkhwan.databinding.TabBinding;
import engage.daftarkhwan.databinding.InviteUsersBinding;
import engage.daftarkhwan.databinding.AnnouncementItemBinding;
import engage.daftarkhwan.databinding.BoardBinding;
import engage.daftarkhwan.databinding.FragmentBookMeetingBinding;
import engage.daftarkhwan.databinding.FragmentCategoryOffersBinding;
import engage.daftarkhwan.databinding.FragmentChangePwdBinding;
import engage.daftarkhwan.databinding.FragmentCommunityBinding;
import engage.daftarkhwan.databinding.CreatePostBinding;
import engage.daftarkhwan.databinding.EventsBinding;
import engage.daftarkhwan.databinding.FeaturesBinding;
import engage.daftarkhwan.databinding.ProfileFormBinding;
import engage.daftarkhwan.databinding.ImageViewerBinding;
import engage.daftarkhwan.databinding.MainBinding;
import engage.daftarkhwan.databinding.VisitorFormBindingImpl;
import engage.daftarkhwan.databinding.LocationSearchBindingImpl;
import engage.daftarkhwan.databinding.MeetingsBindingImpl;
import engage.daftarkhwan.databinding.NavigationHeaderBindingImpl;
import engage.daftarkhwan.databinding.FragmentNotificationsBinding;
import engage.daftarkhwan.databinding.FragmentOfferDetailsBinding;
import engage.daftarkhwan.databinding.FragmentOffersBinding;
import engage.daftarkhwan.databinding.FragmentOrdersBinding;
import engage.daftarkhwan.databinding.FragmentPostCommentsBinding;
import engage.daftarkhwan.databinding.FragmentPostLikePeopleBinding;
import engage.daftarkhwan.databinding.FragmentPostUserProfileBinding;
import engage.daftarkhwan.databinding.FragmentRemoveInvitesBindingImpl;
import engage.daftarkhwan.databinding.FragmentSubmitTicketBindingImpl;
import engage.daftarkhwan.databinding.FragmentTicketCategoriesBindingImpl;
import engage.daftarkhwan.databinding.FragmentTicketInfoBinding;
import engage.daftarkhwan.databinding.FragmentTicketSubCategoryBinding;
import engage.daftarkhwan.databinding.FragmentTicketsBinding;
import engage.daftarkhwan.databinding.FragmentUpdateInterestsBinding;
import engage.daftarkhwan.databinding.FragmentUpdateProfileBinding;
import engage.daftarkhwan.databinding.FragmentUpdateSkillsBinding;
import engage.daftarkhwan.databinding.UserProfileBinding;
import engage.daftarkhwan.databinding.ActivityLogBinding;
import engage.daftarkhwan.databinding.TabPagerBinding;
import engage.daftarkhwan.databinding.LogListBinding;
import engage.daftarkhwan.databinding.CreditsBinding;
import engage.daftarkhwan.databinding.ItemAmenitiesBinding;
import engage.daftarkhwan.databinding.ItemAnnouncementBinding;
import engage.daftarkhwan.databinding.ItemBoardBinding;
import engage.daftarkhwan.databinding.ItemBoardPlaceholderBinding;
import engage.daftarkhwan.databinding.ItemBookingTimingsBinding;
import engage.daftarkhwan.databinding.ItemCategoryOffersBinding;
import engage.daftarkhwan.databinding.ItemChatPlaceholderBinding;
import engage.daftarkhwan.databinding.ItemChildCommentsBinding;
import engage.daftarkhwan.databinding.ItemCityAreasBinding;
import engage.daftarkhwan.databinding.ItemCommunityBinding;
import engage.daftarkhwan.databinding.ItemCreditsBindingImpl;
import engage.daftarkhwan.databinding.ItemEventsBindingImpl;
import engage.daftarkhwan.databinding.ItemFeaturesCategoriesBinding;
import engage.daftarkhwan.databinding.ItemInFoucsOffersBinding;
import engage.daftarkhwan.databinding.ItemInfocusOffersPlaceholderBinding;
import engage.daftarkhwan.databinding.ItemInterestBinding;
import engage.daftarkhwan.databinding.ItemInterestSearchBinding;
import engage.daftarkhwan.databinding.ItemInviteLogBinding;
import engage.daftarkhwan.databinding.ItemInviteUsersBinding;
import engage.daftarkhwan.databinding.ItemInviteUsersPicBinding;
import engage.daftarkhwan.databinding.ItemInviteVisitorBinding;
import engage.daftarkhwan.databinding.ItemJustInOffersBinding;
import engage.daftarkhwan.databinding.ItemJustinOffersPlaceholderBinding;
import engage.daftarkhwan.databinding.ItemMeetingSlotsBinding;
import engage.daftarkhwan.databinding.ItemMeetingsBinding;
import engage.daftarkhwan.databinding.ItemMeetingsPlaceholderBinding;
import engage.daftarkhwan.databinding.ItemNotificationsBinding;
import engage.daftarkhwan.databinding.ItemOfferDetailsPlaceholderBinding;
import engage.daftarkhwan.databinding.ItemOffersBinding;
import engage.daftarkhwan.databinding.ItemOffersPlaceholderBinding;
import engage.daftarkhwan.databinding.ItemOrdersBindingImpl;
import engage.daftarkhwan.databinding.ItemOrdersPlaceholderBinding;
import engage.daftarkhwan.databinding.ItemParentCommentsBinding;
import engage.daftarkhwan.databinding.ItemPostLikePeopleBinding;
import engage.daftarkhwan.databinding.LikePeoplePlaceholderBinding;
import engage.daftarkhwan.databinding.ItemRemoveInterestBinding;
import engage.daftarkhwan.databinding.ItemRemoveSkillBinding;
import engage.daftarkhwan.databinding.ItemSkillBinding;
import engage.daftarkhwan.databinding.ItemSkillPlaceholderBinding;
import engage.daftarkhwan.databinding.ItemSkillsSearchBinding;
import engage.daftarkhwan.databinding.ItemTicketCategoryBinding;
import engage.daftarkhwan.databinding.ItemTicketSubCategoryBinding;
import engage.daftarkhwan.databinding.ItemTicketsBinding;
import engage.daftarkhwan.databinding.ItemTicketsPlaceholderBinding;
import engage.daftarkhwan.databinding.ItemTransactionsBindingImpl;
import engage.daftarkhwan.databinding.ItemUsersDataBinding;
import engage.daftarkhwan.databinding.ItemUsersSearchBinding;
import engage.daftarkhwan.databinding.ItemVisitorBindingImpl;
import engage.daftarkhwan.databinding.ItemWalletBinding;
import engage.daftarkhwan.databinding.ItemBinding;
import engage.daftarkhwan.databinding.ToolBarBindingImpl;
import engage.daftarkhwan.databinding.TransactionsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the data binding library's DataBinderMapper; the library calls the overridden
 * methods to create bindings, resolve tag strings and name property ids. The class holds no
 * instance fields, so every instance answers identically from the shared static tables. It answers
 * only for the layouts listed in those tables and names one further mapper through
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key
   * it does not hold, and getDataBinder reads 0 as "not one of these layouts". Beyond that the
   * numbers only need to be distinct, positive and equal to a case label. They follow the
   * alphabetical order of the layout names and run from 1 to 100 with no gaps.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYFORGOTPWD = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  /**
   * Inserting a new layout in alphabetical position would push the later numbers up. That is
   * harmless as long as the constant, its put in the static block and its case label change
   * together. These constants are private, so no code outside this class depends on their values.
   */
  private static final int LAYOUT_ACTIVITYREGISTER = 6;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 7;

  private static final int LAYOUT_ADDINVITIESDIALOG = 8;

  private static final int LAYOUT_CREDITSLAYOUT = 9;

  private static final int LAYOUT_CUSTOMTAB = 10;

  private static final int LAYOUT_FRAGMENTADDINVITES = 11;

  private static final int LAYOUT_FRAGMENTANNOUN = 12;

  private static final int LAYOUT_FRAGMENTBOARD = 13;

  private static final int LAYOUT_FRAGMENTBOOKMEETING = 14;

  private static final int LAYOUT_FRAGMENTCATEGORYOFFERS = 15;

  private static final int LAYOUT_FRAGMENTCHANGEPWD = 16;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 17;

  private static final int LAYOUT_FRAGMENTCREATEPOST = 18;

  private static final int LAYOUT_FRAGMENTEVENTS = 19;

  private static final int LAYOUT_FRAGMENTFEATURES = 20;

  private static final int LAYOUT_FRAGMENTFENQUIRY = 21;

  private static final int LAYOUT_FRAGMENTFULLSCREENIMAGE = 22;

  /**
   * fragment_home (23) and activity_main (5) are separate entries with different binding classes,
   * MainBinding and ActivityMainBinding. Because the names look alike, editing one of them by
   * mistake in place of the other would hand callers a binding of the wrong type.
   */
  private static final int LAYOUT_FRAGMENTHOME = 23;

  private static final int LAYOUT_FRAGMENTINVITEVISITOR = 24;

  private static final int LAYOUT_FRAGMENTLOCATIONS = 25;

  private static final int LAYOUT_FRAGMENTMEETINGS = 26;

  private static final int LAYOUT_FRAGMENTNAVIGATIONLEFTDRAWER = 27;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 28;

  private static final int LAYOUT_FRAGMENTOFFERDETAILS = 29;

  private static final int LAYOUT_FRAGMENTOFFERS = 30;

  private static final int LAYOUT_FRAGMENTORDERS = 31;

  private static final int LAYOUT_FRAGMENTPOSTCOMMENTS = 32;

  private static final int LAYOUT_FRAGMENTPOSTLIKEPEOPLE = 33;

  private static final int LAYOUT_FRAGMENTPOSTUSERPROFILE = 34;

  private static final int LAYOUT_FRAGMENTREMOVEINVITES = 35;

  private static final int LAYOUT_FRAGMENTSUBMITTICKET = 36;

  private static final int LAYOUT_FRAGMENTTICKETCATEGORIES = 37;

  private static final int LAYOUT_FRAGMENTTICKETINFO = 38;

  private static final int LAYOUT_FRAGMENTTICKETSUBCATEGORY = 39;

  private static final int LAYOUT_FRAGMENTTICKETS = 40;

  private static final int LAYOUT_FRAGMENTUPDATEINTERESTS = 41;

  private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 42;

  private static final int LAYOUT_FRAGMENTUPDATESKILLS = 43;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 44;

  private static final int LAYOUT_FRAGMENTVISITORLOG = 45;

  private static final int LAYOUT_FRAGMENTVISITORTAB = 46;

  private static final int LAYOUT_FRAGMENTVISITORS = 47;

  private static final int LAYOUT_FRAGMENTWALLET = 48;

  /**
   * From 49 to 97 every constant belongs to an item_ layout. Several come in pairs with a
   * _placeholder twin, and each twin has its own number, lookup entry, case and binding class; the
   * two are never resolved through one another.
   */
  private static final int LAYOUT_ITEMAMENITIES = 49;

  private static final int LAYOUT_ITEMANNOUNCEMENT = 50;

  private static final int LAYOUT_ITEMBOARD = 51;

  private static final int LAYOUT_ITEMBOARDPLACEHOLDER = 52;

  private static final int LAYOUT_ITEMBOOKINGTIMINGS = 53;

  private static final int LAYOUT_ITEMCATEGORYOFFERS = 54;

  private static final int LAYOUT_ITEMCHATPLACEHOLDER = 55;

  private static final int LAYOUT_ITEMCHILDCOMMENTS = 56;

  private static final int LAYOUT_ITEMCITYAREAS = 57;

  private static final int LAYOUT_ITEMCOMMUNITY = 58;

  private static final int LAYOUT_ITEMCREDITS = 59;

  private static final int LAYOUT_ITEMEVENTS = 60;

  private static final int LAYOUT_ITEMFEATURESCATEGORIES = 61;

  /**
   * The constant is spelled INFOCUS, but its layout is item_in_foucs_offers, and the next
   * constant's layout is item_infoucs_offers_placeholder. The tag strings and R.layout names
   * follow the layout spellings, so searching for a layout name will not find these constants.
   */
  private static final int LAYOUT_ITEMINFOCUSOFFERS = 62;

  private static final int LAYOUT_ITEMINFOCUSOFFERSPLACEHOLDER = 63;

  private static final int LAYOUT_ITEMINTEREST = 64;

  private static final int LAYOUT_ITEMINTERESTSEARCH = 65;

  private static final int LAYOUT_ITEMINVITELOG = 66;

  private static final int LAYOUT_ITEMINVITEUSERS = 67;

  private static final int LAYOUT_ITEMINVITEUSERSPIC = 68;

  private static final int LAYOUT_ITEMINVITEVISITOR = 69;

  /**
   * LAYOUT_ITEMJUSTINOFFERS belongs to item_just_in_offers, while the next constant's layout is
   * item_justin_offers_placeholder, with no underscore between just and in. Tags and R.layout
   * names use those layout spellings exactly.
   */
  private static final int LAYOUT_ITEMJUSTINOFFERS = 70;

  private static final int LAYOUT_ITEMJUSTINOFFERSPLACEHOLDER = 71;

  private static final int LAYOUT_ITEMMEETINGSLOTS = 72;

  private static final int LAYOUT_ITEMMEETINGS = 73;

  private static final int LAYOUT_ITEMMEETINGSPLACEHOLDER = 74;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 75;

  private static final int LAYOUT_ITEMOFFERDETAILSPLACEHOLDER = 76;

  private static final int LAYOUT_ITEMOFFERS = 77;

  private static final int LAYOUT_ITEMOFFERSPLACEHOLDER = 78;

  private static final int LAYOUT_ITEMORDERS = 79;

  private static final int LAYOUT_ITEMORDERSPLACEHOLDER = 80;

  private static final int LAYOUT_ITEMPARENTCOMMENTS = 81;

  private static final int LAYOUT_ITEMPOSTLIKEPEOPLE = 82;

  /**
   * The placeholder for item_post_like_people is bound by LikePeoplePlaceholderBinding. That class
   * lacks the Item prefix of its sibling ItemPostLikePeopleBinding, so the two are not found by
   * the same name pattern.
   */
  private static final int LAYOUT_ITEMPOSTLIKEPEOPLEPLACEHOLDER = 83;

  private static final int LAYOUT_ITEMREMOVEINTEREST = 84;

  private static final int LAYOUT_ITEMREMOVESKILL = 85;

  private static final int LAYOUT_ITEMSKILL = 86;

  private static final int LAYOUT_ITEMSKILLPLACEHOLDER = 87;

  private static final int LAYOUT_ITEMSKILLSSEARCH = 88;

  private static final int LAYOUT_ITEMTICKETCATEGORY = 89;

  private static final int LAYOUT_ITEMTICKETSUBCATEGORY = 90;

  private static final int LAYOUT_ITEMTICKETS = 91;

  private static final int LAYOUT_ITEMTICKETSPLACEHOLDER = 92;

  private static final int LAYOUT_ITEMTRANSACTIONS = 93;

  private static final int LAYOUT_ITEMUSERSDATA = 94;

  private static final int LAYOUT_ITEMUSERSSEARCH = 95;

  private static final int LAYOUT_ITEMVISITOR = 96;

  private static final int LAYOUT_ITEMWALLET = 97;

  /**
   * navigation_menu_left_item (98) is a separate layout from fragment_navigation_left_drawer (27).
   * The first is bound by ItemBinding and the second by NavigationHeaderBindingImpl.
   */
  private static final int LAYOUT_NAVIGATIONMENULEFTITEM = 98;

  private static final int LAYOUT_TOOLBAR = 99;

  /**
   * 100 is both the highest local number and the number of layouts, which matches the capacity of
   * 100 given to both lookup tables. Those capacities are only starting sizes, so the tables still
   * accept another layout without changing them.
   */
  private static final int LAYOUT_TRANSACTIONBOTTOMSHEET = 100;

  /**
   * Maps each R.layout resource id to its local number, so getDataBinder can switch on this
   * class's own constants rather than on resource ids. Lookups are binary searches over the sorted
   * keys. Any id that was never put here yields 0, which routes the call to the null return.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(100);

  static {
    // Runs once when the class loads. Every R.layout key in this block is different, so no put
    // overwrites another, and each number from 1 to 100 is stored exactly once. For example,
    // R.layout.fragment_wallet is stored under 48, and that value later selects case
    // LAYOUT_FRAGMENTWALLET.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_pwd, LAYOUT_ACTIVITYFORGOTPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_invities_dialog, LAYOUT_ADDINVITIESDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credits_layout, LAYOUT_CREDITSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_tab, LAYOUT_CUSTOMTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_invites, LAYOUT_FRAGMENTADDINVITES);
        // fragment_announ is stored under 12, apart from item_announcement under 50; each is
        // resolved on its own and has its own binding class.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_announ, LAYOUT_FRAGMENTANNOUN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_board, LAYOUT_FRAGMENTBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_meeting, LAYOUT_FRAGMENTBOOKMEETING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_offers, LAYOUT_FRAGMENTCATEGORYOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_pwd, LAYOUT_FRAGMENTCHANGEPWD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_post, LAYOUT_FRAGMENTCREATEPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_features, LAYOUT_FRAGMENTFEATURES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fenquiry, LAYOUT_FRAGMENTFENQUIRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_full_screen_image, LAYOUT_FRAGMENTFULLSCREENIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_visitor, LAYOUT_FRAGMENTINVITEVISITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_locations, LAYOUT_FRAGMENTLOCATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_meetings, LAYOUT_FRAGMENTMEETINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_left_drawer, LAYOUT_FRAGMENTNAVIGATIONLEFTDRAWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_details, LAYOUT_FRAGMENTOFFERDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers, LAYOUT_FRAGMENTOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_comments, LAYOUT_FRAGMENTPOSTCOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_like_people, LAYOUT_FRAGMENTPOSTLIKEPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_post_user_profile, LAYOUT_FRAGMENTPOSTUSERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_invites, LAYOUT_FRAGMENTREMOVEINVITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_ticket, LAYOUT_FRAGMENTSUBMITTICKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_categories, LAYOUT_FRAGMENTTICKETCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_info, LAYOUT_FRAGMENTTICKETINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ticket_sub_category, LAYOUT_FRAGMENTTICKETSUBCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tickets, LAYOUT_FRAGMENTTICKETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_interests, LAYOUT_FRAGMENTUPDATEINTERESTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_profile, LAYOUT_FRAGMENTUPDATEPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_skills, LAYOUT_FRAGMENTUPDATESKILLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_log, LAYOUT_FRAGMENTVISITORLOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitor_tab, LAYOUT_FRAGMENTVISITORTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_visitors, LAYOUT_FRAGMENTVISITORS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wallet, LAYOUT_FRAGMENTWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_amenities, LAYOUT_ITEMAMENITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_announcement, LAYOUT_ITEMANNOUNCEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_board, LAYOUT_ITEMBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_board_placeholder, LAYOUT_ITEMBOARDPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_booking_timings, LAYOUT_ITEMBOOKINGTIMINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_offers, LAYOUT_ITEMCATEGORYOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_placeholder, LAYOUT_ITEMCHATPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_child_comments, LAYOUT_ITEMCHILDCOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_areas, LAYOUT_ITEMCITYAREAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_community, LAYOUT_ITEMCOMMUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credits, LAYOUT_ITEMCREDITS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_events, LAYOUT_ITEMEVENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_features_categories, LAYOUT_ITEMFEATURESCATEGORIES);
        // These two puts name the resources item_in_foucs_offers and
        // item_infoucs_offers_placeholder with their exact spellings. They compile only while
        // R.layout has fields with those names, so renaming either layout means editing this line,
        // the case tag and the InnerLayoutIdLookup key together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_in_foucs_offers, LAYOUT_ITEMINFOCUSOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_infoucs_offers_placeholder, LAYOUT_ITEMINFOCUSOFFERSPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest, LAYOUT_ITEMINTEREST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interest_search, LAYOUT_ITEMINTERESTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_log, LAYOUT_ITEMINVITELOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_users, LAYOUT_ITEMINVITEUSERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_users_pic, LAYOUT_ITEMINVITEUSERSPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_visitor, LAYOUT_ITEMINVITEVISITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_just_in_offers, LAYOUT_ITEMJUSTINOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_justin_offers_placeholder, LAYOUT_ITEMJUSTINOFFERSPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meeting_slots, LAYOUT_ITEMMEETINGSLOTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meetings, LAYOUT_ITEMMEETINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_meetings_placeholder, LAYOUT_ITEMMEETINGSPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offer_details_placeholder, LAYOUT_ITEMOFFERDETAILSPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offers, LAYOUT_ITEMOFFERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_offers_placeholder, LAYOUT_ITEMOFFERSPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders, LAYOUT_ITEMORDERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_orders_placeholder, LAYOUT_ITEMORDERSPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parent_comments, LAYOUT_ITEMPARENTCOMMENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_like_people, LAYOUT_ITEMPOSTLIKEPEOPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_post_like_people_placeholder, LAYOUT_ITEMPOSTLIKEPEOPLEPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remove_interest, LAYOUT_ITEMREMOVEINTEREST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remove_skill, LAYOUT_ITEMREMOVESKILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skill, LAYOUT_ITEMSKILL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skill_placeholder, LAYOUT_ITEMSKILLPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skills_search, LAYOUT_ITEMSKILLSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_category, LAYOUT_ITEMTICKETCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ticket_sub_category, LAYOUT_ITEMTICKETSUBCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tickets, LAYOUT_ITEMTICKETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tickets_placeholder, LAYOUT_ITEMTICKETSPLACEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transactions, LAYOUT_ITEMTRANSACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_users_data, LAYOUT_ITEMUSERSDATA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_users_search, LAYOUT_ITEMUSERSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_visitor, LAYOUT_ITEMVISITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_wallet, LAYOUT_ITEMWALLET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_menu_left_item, LAYOUT_NAVIGATIONMENULEFTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_bar, LAYOUT_TOOLBAR);
        // Last entry, 100. After this block the table holds 100 keys, one for each case in
        // getDataBinder, and nothing writes to it again.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transaction_bottom_sheet, LAYOUT_TRANSACTIONBOTTOMSHEET);
  }

  /**
   * Builds the binding for a layout whose root is a single view. A layout id missing from the
   * table gives null. For a known layout the view must carry a tag equal to "layout/<layout
   * name>_0", or the method throws instead of returning. Worked case: R.layout.item_wallet maps to
   * 97, which selects LAYOUT_ITEMWALLET. A view tagged "layout/item_wallet_0" then yields an
   * ItemWalletBinding, and any other tag gives an IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not among the puts in the static block gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test is the only thing that separates an unknown layout from a real case, and it relies
    // on no constant being 0.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a known layout whose root view has no tag fails here
      // with a RuntimeException, before any expected string is compared. The view is dereferenced
      // only inside this branch, so an unknown layout id returns null without touching it.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag, then either construct the binding or throw
      // an IllegalArgumentException that names the layout and the tag received. No case falls
      // through, because each one either returns or throws. Every number from 1 to 100 has a case,
      // so a positive lookup result never leaves the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The string literal is the receiver of equals. A tag that is not a String, or a String
          // with another suffix such as "layout/activity_about_us_1", is therefore simply unequal
          // and leads to the throw below, not to a ClassCastException. activity_about_us is bound
          // by AppInfoBindingImpl, so callers must cast the result to that class.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new AppInfoBindingImpl(component, view);
          }
          // Reaching here means the layout id was recognised but the root view carries some other
          // tag, for instance one belonging to a different layout. The message echoes the received
          // tag so the mismatch can be seen.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPWD: {
          if ("layout/activity_forgot_pwd_0".equals(tag)) {
            return new ActivityForgotPwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            // activity_login is bound by LoginBindingImpl, and activity_register further down by
            // RegisterBindingImpl. Code that casts the result must use these class names, not ones
            // derived from the layout names.
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            // activity_splash_screen is bound by VersionInfoBinding, a class whose name shares
            // nothing with the layout, so a caller inflating the splash layout must cast to it.
            return new VersionInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDINVITIESDIALOG: {
          if ("layout/add_invities_dialog_0".equals(tag)) {
            // add_invities_dialog is bound by UserSearchBinding. This is unrelated to
            // item_users_search, which case LAYOUT_ITEMUSERSSEARCH binds with
            // ItemUsersSearchBinding.
            return new UserSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_invities_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITSLAYOUT: {
          if ("layout/credits_layout_0".equals(tag)) {
            // credits_layout is bound by CreditsLayoutBindingImpl. fragment_wallet, handled under
            // LAYOUT_FRAGMENTWALLET, is bound by the similarly named CreditsBinding, so the two
            // must not be confused.
            return new CreditsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credits_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTAB: {
          if ("layout/custom_tab_0".equals(tag)) {
            // custom_tab is bound by TabBinding, while fragment_visitor_tab is bound by
            // TabPagerBinding. Each tag string selects only its own class.
            return new TabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDINVITES: {
          if ("layout/fragment_add_invites_0".equals(tag)) {
            // fragment_add_invites is bound by InviteUsersBinding. The list item item_invite_users
            // has the separate class ItemInviteUsersBinding.
            return new InviteUsersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_invites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANNOUN: {
          if ("layout/fragment_announ_0".equals(tag)) {
            // fragment_announ is bound by AnnouncementItemBinding, even though that name reads
            // like an item; the actual item layout item_announcement is bound by
            // ItemAnnouncementBinding under case LAYOUT_ITEMANNOUNCEMENT.
            return new AnnouncementItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_announ is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOARD: {
          if ("layout/fragment_board_0".equals(tag)) {
            // fragment_board, fragment_create_post, fragment_events and fragment_features are
            // bound by BoardBinding, CreatePostBinding, EventsBinding and FeaturesBinding, with no
            // Fragment prefix. Their item_ counterparts do carry an Item prefix.
            return new BoardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKMEETING: {
          if ("layout/fragment_book_meeting_0".equals(tag)) {
            return new FragmentBookMeetingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_meeting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYOFFERS: {
          if ("layout/fragment_category_offers_0".equals(tag)) {
            return new FragmentCategoryOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPWD: {
          if ("layout/fragment_change_pwd_0".equals(tag)) {
            return new FragmentChangePwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITY: {
          if ("layout/fragment_community_0".equals(tag)) {
            return new FragmentCommunityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEPOST: {
          if ("layout/fragment_create_post_0".equals(tag)) {
            return new CreatePostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTS: {
          if ("layout/fragment_events_0".equals(tag)) {
            return new EventsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEATURES: {
          if ("layout/fragment_features_0".equals(tag)) {
            return new FeaturesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_features is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFENQUIRY: {
          if ("layout/fragment_fenquiry_0".equals(tag)) {
            // fragment_fenquiry is bound by ProfileFormBinding. fragment_update_profile is bound
            // by FragmentUpdateProfileBinding and fragment_user_profile by UserProfileBinding, so
            // the word Profile alone does not identify the layout.
            return new ProfileFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fenquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFULLSCREENIMAGE: {
          if ("layout/fragment_full_screen_image_0".equals(tag)) {
            // fragment_full_screen_image is bound by ImageViewerBinding, which is the type a
            // caller showing that layout must cast to.
            return new ImageViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home is bound by MainBinding, while activity_main, handled under case
            // LAYOUT_ACTIVITYMAIN, is bound by ActivityMainBinding.
            return new MainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEVISITOR: {
          if ("layout/fragment_invite_visitor_0".equals(tag)) {
            // fragment_invite_visitor is bound by VisitorFormBindingImpl; item_invite_visitor has
            // its own ItemInviteVisitorBinding.
            return new VisitorFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATIONS: {
          if ("layout/fragment_locations_0".equals(tag)) {
            // fragment_locations is bound by LocationSearchBindingImpl and fragment_meetings by
            // MeetingsBindingImpl. Their list items use ItemCityAreasBinding and
            // ItemMeetingsBinding.
            return new LocationSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locations is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEETINGS: {
          if ("layout/fragment_meetings_0".equals(tag)) {
            return new MeetingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_meetings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNAVIGATIONLEFTDRAWER: {
          if ("layout/fragment_navigation_left_drawer_0".equals(tag)) {
            // fragment_navigation_left_drawer is bound by NavigationHeaderBindingImpl; the rows of
            // that menu use navigation_menu_left_item, which is bound by ItemBinding.
            return new NavigationHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_navigation_left_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONS: {
          if ("layout/fragment_notifications_0".equals(tag)) {
            return new FragmentNotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERDETAILS: {
          if ("layout/fragment_offer_details_0".equals(tag)) {
            return new FragmentOfferDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFERS: {
          if ("layout/fragment_offers_0".equals(tag)) {
            return new FragmentOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new FragmentOrdersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTCOMMENTS: {
          if ("layout/fragment_post_comments_0".equals(tag)) {
            return new FragmentPostCommentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTLIKEPEOPLE: {
          if ("layout/fragment_post_like_people_0".equals(tag)) {
            return new FragmentPostLikePeopleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_like_people is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTUSERPROFILE: {
          if ("layout/fragment_post_user_profile_0".equals(tag)) {
            return new FragmentPostUserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEINVITES: {
          if ("layout/fragment_remove_invites_0".equals(tag)) {
            // fragment_remove_invites, fragment_submit_ticket and fragment_ticket_categories are
            // the only fragment_ layouts here whose class names keep the Fragment prefix and end
            // in Impl.
            return new FragmentRemoveInvitesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_invites is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBMITTICKET: {
          if ("layout/fragment_submit_ticket_0".equals(tag)) {
            return new FragmentSubmitTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETCATEGORIES: {
          if ("layout/fragment_ticket_categories_0".equals(tag)) {
            return new FragmentTicketCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETINFO: {
          if ("layout/fragment_ticket_info_0".equals(tag)) {
            return new FragmentTicketInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETSUBCATEGORY: {
          if ("layout/fragment_ticket_sub_category_0".equals(tag)) {
            return new FragmentTicketSubCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ticket_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTICKETS: {
          if ("layout/fragment_tickets_0".equals(tag)) {
            return new FragmentTicketsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEINTERESTS: {
          if ("layout/fragment_update_interests_0".equals(tag)) {
            return new FragmentUpdateInterestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPROFILE: {
          if ("layout/fragment_update_profile_0".equals(tag)) {
            return new FragmentUpdateProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATESKILLS: {
          if ("layout/fragment_update_skills_0".equals(tag)) {
            return new FragmentUpdateSkillsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_skills is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            // fragment_user_profile is bound by UserProfileBinding, whereas
            // fragment_post_user_profile, handled above, is bound by
            // FragmentPostUserProfileBinding.
            return new UserProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORLOG: {
          if ("layout/fragment_visitor_log_0".equals(tag)) {
            // The three visitor layouts are bound by classes with unrelated names:
            // fragment_visitor_log by ActivityLogBinding, fragment_visitor_tab by TabPagerBinding,
            // and fragment_visitors by LogListBinding.
            return new ActivityLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_log is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORTAB: {
          if ("layout/fragment_visitor_tab_0".equals(tag)) {
            return new TabPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORS: {
          if ("layout/fragment_visitors_0".equals(tag)) {
            return new LogListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitors is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLET: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            // fragment_wallet is bound by CreditsBinding. The list item item_wallet has
            // ItemWalletBinding, and item_credits has ItemCreditsBindingImpl.
            return new CreditsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAMENITIES: {
          if ("layout/item_amenities_0".equals(tag)) {
            return new ItemAmenitiesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amenities is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANNOUNCEMENT: {
          if ("layout/item_announcement_0".equals(tag)) {
            return new ItemAnnouncementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_announcement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOARD: {
          if ("layout/item_board_0".equals(tag)) {
            return new ItemBoardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOARDPLACEHOLDER: {
          if ("layout/item_board_placeholder_0".equals(tag)) {
            return new ItemBoardPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_board_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKINGTIMINGS: {
          if ("layout/item_booking_timings_0".equals(tag)) {
            return new ItemBookingTimingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_booking_timings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYOFFERS: {
          if ("layout/item_category_offers_0".equals(tag)) {
            return new ItemCategoryOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATPLACEHOLDER: {
          if ("layout/item_chat_placeholder_0".equals(tag)) {
            return new ItemChatPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDCOMMENTS: {
          if ("layout/item_child_comments_0".equals(tag)) {
            return new ItemChildCommentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYAREAS: {
          if ("layout/item_city_areas_0".equals(tag)) {
            return new ItemCityAreasBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_areas is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITY: {
          if ("layout/item_community_0".equals(tag)) {
            return new ItemCommunityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREDITS: {
          if ("layout/item_credits_0".equals(tag)) {
            // item_credits, item_events, item_orders, item_transactions and item_visitor are the
            // item_ layouts whose binding classes end in Impl; every other item_ layout here uses
            // a class ending in Binding.
            return new ItemCreditsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_credits is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTS: {
          if ("layout/item_events_0".equals(tag)) {
            return new ItemEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_events is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURESCATEGORIES: {
          if ("layout/item_features_categories_0".equals(tag)) {
            return new ItemFeaturesCategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_features_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOCUSOFFERS: {
          // The tag compared here follows the layout spelling "item_in_foucs_offers", not the
          // constant's INFOCUS spelling. ItemInFoucsOffersBinding keeps the same spelling.
          if ("layout/item_in_foucs_offers_0".equals(tag)) {
            return new ItemInFoucsOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_in_foucs_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINFOCUSOFFERSPLACEHOLDER: {
          // The placeholder's tag uses "infoucs", with no underscore after in, unlike the
          // non-placeholder tag just above. A tag built from the other spelling would fall to the
          // throw below.
          if ("layout/item_infoucs_offers_placeholder_0".equals(tag)) {
            return new ItemInfocusOffersPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_infoucs_offers_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTEREST: {
          if ("layout/item_interest_0".equals(tag)) {
            return new ItemInterestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERESTSEARCH: {
          if ("layout/item_interest_search_0".equals(tag)) {
            return new ItemInterestSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interest_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITELOG: {
          if ("layout/item_invite_log_0".equals(tag)) {
            return new ItemInviteLogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_log is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEUSERS: {
          if ("layout/item_invite_users_0".equals(tag)) {
            return new ItemInviteUsersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_users is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEUSERSPIC: {
          if ("layout/item_invite_users_pic_0".equals(tag)) {
            return new ItemInviteUsersPicBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_users_pic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITEVISITOR: {
          if ("layout/item_invite_visitor_0".equals(tag)) {
            return new ItemInviteVisitorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJUSTINOFFERS: {
          if ("layout/item_just_in_offers_0".equals(tag)) {
            return new ItemJustInOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_just_in_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJUSTINOFFERSPLACEHOLDER: {
          // The placeholder's tag is spelled "item_justin_offers_placeholder", while its sibling's
          // tag above is "item_just_in_offers". The binding classes ItemJustInOffersBinding and
          // ItemJustinOffersPlaceholderBinding differ the same way.
          if ("layout/item_justin_offers_placeholder_0".equals(tag)) {
            return new ItemJustinOffersPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_justin_offers_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGSLOTS: {
          if ("layout/item_meeting_slots_0".equals(tag)) {
            return new ItemMeetingSlotsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meeting_slots is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGS: {
          if ("layout/item_meetings_0".equals(tag)) {
            return new ItemMeetingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meetings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEETINGSPLACEHOLDER: {
          if ("layout/item_meetings_placeholder_0".equals(tag)) {
            return new ItemMeetingsPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_meetings_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONS: {
          if ("layout/item_notifications_0".equals(tag)) {
            return new ItemNotificationsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERDETAILSPLACEHOLDER: {
          if ("layout/item_offer_details_placeholder_0".equals(tag)) {
            return new ItemOfferDetailsPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offer_details_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERS: {
          if ("layout/item_offers_0".equals(tag)) {
            return new ItemOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFERSPLACEHOLDER: {
          if ("layout/item_offers_placeholder_0".equals(tag)) {
            return new ItemOffersPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_offers_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERS: {
          if ("layout/item_orders_0".equals(tag)) {
            return new ItemOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSPLACEHOLDER: {
          if ("layout/item_orders_placeholder_0".equals(tag)) {
            return new ItemOrdersPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_orders_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARENTCOMMENTS: {
          if ("layout/item_parent_comments_0".equals(tag)) {
            return new ItemParentCommentsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parent_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTLIKEPEOPLE: {
          if ("layout/item_post_like_people_0".equals(tag)) {
            return new ItemPostLikePeopleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_like_people is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOSTLIKEPEOPLEPLACEHOLDER: {
          if ("layout/item_post_like_people_placeholder_0".equals(tag)) {
            // This is the one placeholder here whose class drops the Item prefix:
            // LikePeoplePlaceholderBinding.
            return new LikePeoplePlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post_like_people_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMOVEINTEREST: {
          if ("layout/item_remove_interest_0".equals(tag)) {
            return new ItemRemoveInterestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remove_interest is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMOVESKILL: {
          if ("layout/item_remove_skill_0".equals(tag)) {
            return new ItemRemoveSkillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remove_skill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKILL: {
          if ("layout/item_skill_0".equals(tag)) {
            return new ItemSkillBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skill is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKILLPLACEHOLDER: {
          if ("layout/item_skill_placeholder_0".equals(tag)) {
            return new ItemSkillPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skill_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKILLSSEARCH: {
          if ("layout/item_skills_search_0".equals(tag)) {
            return new ItemSkillsSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skills_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKETCATEGORY: {
          if ("layout/item_ticket_category_0".equals(tag)) {
            return new ItemTicketCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKETSUBCATEGORY: {
          if ("layout/item_ticket_sub_category_0".equals(tag)) {
            return new ItemTicketSubCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ticket_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKETS: {
          if ("layout/item_tickets_0".equals(tag)) {
            return new ItemTicketsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tickets is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTICKETSPLACEHOLDER: {
          if ("layout/item_tickets_placeholder_0".equals(tag)) {
            return new ItemTicketsPlaceholderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tickets_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRANSACTIONS: {
          if ("layout/item_transactions_0".equals(tag)) {
            return new ItemTransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_transactions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSDATA: {
          if ("layout/item_users_data_0".equals(tag)) {
            return new ItemUsersDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_users_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUSERSSEARCH: {
          if ("layout/item_users_search_0".equals(tag)) {
            return new ItemUsersSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_users_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITOR: {
          if ("layout/item_visitor_0".equals(tag)) {
            return new ItemVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWALLET: {
          if ("layout/item_wallet_0".equals(tag)) {
            return new ItemWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMENULEFTITEM: {
          if ("layout/navigation_menu_left_item_0".equals(tag)) {
            // navigation_menu_left_item is bound by the briefly named ItemBinding, so callers
            // inflating a menu row cast to that class.
            return new ItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_menu_left_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/tool_bar_0".equals(tag)) {
            // tool_bar is bound by ToolBarBindingImpl. The bindable property name "toolbar" in
            // InnerBrLookup is a separate property id and plays no part in choosing this case.
            return new ToolBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TRANSACTIONBOTTOMSHEET: {
          if ("layout/transaction_bottom_sheet_0".equals(tag)) {
            // transaction_bottom_sheet is bound by TransactionsBindingImpl, while each row,
            // item_transactions, is bound by ItemTransactionsBindingImpl.
            return new TransactionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for transaction_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0; known layouts always return or throw inside the switch.
    return null;
  }

  /**
   * Variant for a binding spread over several root views. A null or empty array gives null. For a
   * known layout the method only checks that the first view has a tag, throwing if it does not,
   * and then still returns null, because no branch here constructs a binding. Every call therefore
   * ends in null or an exception; an unknown layout with a non-empty array also gives null without
   * reading any view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, which would otherwise throw for an empty or null array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and its value is not compared with any tag string.
      // Views after the first are never looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: maps a tag string to its layout resource id. For
   * example, "layout/item_wallet_0" gives R.layout.item_wallet. A null tag or an unknown string
   * gives 0, the same "unknown" value the layout tables use.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also return null here and so end in 0; this guard only skips that
    // lookup.
    if (tag == null) {
      return 0;
    }
    // The lookup returns a boxed Integer, which is tested for null before the return unboxes it;
    // unboxing a missing entry directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a bindable property id from InnerBrLookup. For example, 7 gives "menuName"
   * and 0 gives "_all". An id with no entry gives null, since SparseArray.get returns null for a
   * missing key, so callers must allow for a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the data binding
   * library's base adapters mapper. Nothing is cached, so two calls return distinct lists and
   * distinct mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from bindable property ids to their names. As a nested class it is initialised on first
   * use, through convertBrIdToString, rather than when the outer class loads. Its ids are property
   * ids, unrelated to the layout numbers: 51 here is "toolbar", while layout number 51 is
   * LAYOUT_ITEMBOARD.
   */
  private static class InnerBrLookup {
    /**
     * 61 is only a starting size; the block below puts 60 entries, ids 0 to 59.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(61);

    static {
      // Id 0 is "_all", the id the data binding library reserves for a change to all properties at
      // once. The remaining ids from 1 upward name single properties.
      sKeys.put(0, "_all");
      sKeys.put(1, "announ");
      sKeys.put(2, "offerdetailsfragment");
      sKeys.put(3, "topiccomments");
      sKeys.put(4, "walletfragment");
      sKeys.put(5, "ticketsfragment");
      sKeys.put(6, "invitevisitorfragment");
      // Most names are lower case, but "menuName" here and "homeActivity" at id 24 are camel case.
      // Names are returned exactly as stored, so any comparison with them is case sensitive.
      sKeys.put(7, "menuName");
      sKeys.put(8, "offerslist");
      sKeys.put(9, "notification");
      sKeys.put(10, "transactionmodel");
      sKeys.put(11, "fenquiryfragment");
      sKeys.put(12, "usersearch");
      sKeys.put(13, "supportcategory");
      sKeys.put(14, "ticketsubcategoryfragment");
      sKeys.put(15, "ivtime");
      sKeys.put(16, "createpostfragment");
      sKeys.put(17, "credit");
      sKeys.put(18, "recent");
      sKeys.put(19, "changepwdfragment");
      sKeys.put(20, "registeractivity");
      sKeys.put(21, "transactions");
      sKeys.put(22, "forgotpwdactivity");
      sKeys.put(23, "meetingroomslot");
      sKeys.put(24, "homeActivity");
      sKeys.put(25, "topic");
      sKeys.put(26, "profileeditfragment");
      sKeys.put(27, "bookmeetingfragment");
      sKeys.put(28, "addinvitesfragment");
      sKeys.put(29, "likesinfo");
      sKeys.put(30, "postlikepeoplefragment");
      sKeys.put(31, "child");
      sKeys.put(32, "visitorlogfragment");
      sKeys.put(33, "categorieschild");
      sKeys.put(34, "visitorsfragment");
      sKeys.put(35, "infocu");
      sKeys.put(36, "postuserprofilefragment");
      sKeys.put(37, "citylocation");
      sKeys.put(38, "commentfragment");
      sKeys.put(39, "visitorlog");
      sKeys.put(40, "interest");
      sKeys.put(41, "skill");
      sKeys.put(42, "submitticketfragment");
      sKeys.put(43, "leftnavigationbean");
      sKeys.put(44, "event");
      sKeys.put(45, "loginactivity");
      sKeys.put(46, "userinfo");
      sKeys.put(47, "boardfragment");
      sKeys.put(48, "announfragment");
      sKeys.put(49, "userprofilefragment");
      sKeys.put(50, "meetingroom");
      // "toolbar" is a property name and is unrelated to the tool_bar layout, which is resolved by
      // its own tag string in InnerLayoutIdLookup.
      sKeys.put(51, "toolbar");
      sKeys.put(52, "supportticket");
      sKeys.put(53, "removeinvitesfragment");
      sKeys.put(54, "meetingsfragment");
      sKeys.put(55, "stickymember");
      sKeys.put(56, "featuresfragment");
      sKeys.put(57, "ticketcategoriesfragment");
      sKeys.put(58, "category");
      // 59 is the highest id stored; 60 and above, and any negative id, have no entry and make
      // convertBrIdToString return null.
      sKeys.put(59, "ticketinfofragment");
    }
  }

  /**
   * Table from tag strings to layout resource ids, the inverse of the tags compared in
   * getDataBinder. It is loaded on first use through getLayoutId. Its keys are the same 100
   * strings that the switch accepts, so a tag that getDataBinder accepts resolves here too.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 100 is a starting capacity for the 100 entries below; the map grows as needed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(100);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same pattern each switch case
      // compares against. For example, getLayoutId("layout/tool_bar_0") returns R.layout.tool_bar.
      // Passing that id to getDataBinder with a root view tagged the same way yields a
      // ToolBarBindingImpl.
      sKeys.put("layout/activity_about_us_0", engage.daftarkhwan.R.layout.activity_about_us);
      sKeys.put("layout/activity_forgot_pwd_0", engage.daftarkhwan.R.layout.activity_forgot_pwd);
      sKeys.put("layout/activity_home_0", engage.daftarkhwan.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", engage.daftarkhwan.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", engage.daftarkhwan.R.layout.activity_main);
      sKeys.put("layout/activity_register_0", engage.daftarkhwan.R.layout.activity_register);
      sKeys.put("layout/activity_splash_screen_0", engage.daftarkhwan.R.layout.activity_splash_screen);
      sKeys.put("layout/add_invities_dialog_0", engage.daftarkhwan.R.layout.add_invities_dialog);
      sKeys.put("layout/credits_layout_0", engage.daftarkhwan.R.layout.credits_layout);
      sKeys.put("layout/custom_tab_0", engage.daftarkhwan.R.layout.custom_tab);
      sKeys.put("layout/fragment_add_invites_0", engage.daftarkhwan.R.layout.fragment_add_invites);
      sKeys.put("layout/fragment_announ_0", engage.daftarkhwan.R.layout.fragment_announ);
      sKeys.put("layout/fragment_board_0", engage.daftarkhwan.R.layout.fragment_board);
      sKeys.put("layout/fragment_book_meeting_0", engage.daftarkhwan.R.layout.fragment_book_meeting);
      sKeys.put("layout/fragment_category_offers_0", engage.daftarkhwan.R.layout.fragment_category_offers);
      sKeys.put("layout/fragment_change_pwd_0", engage.daftarkhwan.R.layout.fragment_change_pwd);
      sKeys.put("layout/fragment_community_0", engage.daftarkhwan.R.layout.fragment_community);
      sKeys.put("layout/fragment_create_post_0", engage.daftarkhwan.R.layout.fragment_create_post);
      sKeys.put("layout/fragment_events_0", engage.daftarkhwan.R.layout.fragment_events);
      sKeys.put("layout/fragment_features_0", engage.daftarkhwan.R.layout.fragment_features);
      sKeys.put("layout/fragment_fenquiry_0", engage.daftarkhwan.R.layout.fragment_fenquiry);
      sKeys.put("layout/fragment_full_screen_image_0", engage.daftarkhwan.R.layout.fragment_full_screen_image);
      sKeys.put("layout/fragment_home_0", engage.daftarkhwan.R.layout.fragment_home);
      sKeys.put("layout/fragment_invite_visitor_0", engage.daftarkhwan.R.layout.fragment_invite_visitor);
      sKeys.put("layout/fragment_locations_0", engage.daftarkhwan.R.layout.fragment_locations);
      sKeys.put("layout/fragment_meetings_0", engage.daftarkhwan.R.layout.fragment_meetings);
      sKeys.put("layout/fragment_navigation_left_drawer_0", engage.daftarkhwan.R.layout.fragment_navigation_left_drawer);
      sKeys.put("layout/fragment_notifications_0", engage.daftarkhwan.R.layout.fragment_notifications);
      sKeys.put("layout/fragment_offer_details_0", engage.daftarkhwan.R.layout.fragment_offer_details);
      sKeys.put("layout/fragment_offers_0", engage.daftarkhwan.R.layout.fragment_offers);
      sKeys.put("layout/fragment_orders_0", engage.daftarkhwan.R.layout.fragment_orders);
      sKeys.put("layout/fragment_post_comments_0", engage.daftarkhwan.R.layout.fragment_post_comments);
      sKeys.put("layout/fragment_post_like_people_0", engage.daftarkhwan.R.layout.fragment_post_like_people);
      sKeys.put("layout/fragment_post_user_profile_0", engage.daftarkhwan.R.layout.fragment_post_user_profile);
      sKeys.put("layout/fragment_remove_invites_0", engage.daftarkhwan.R.layout.fragment_remove_invites);
      sKeys.put("layout/fragment_submit_ticket_0", engage.daftarkhwan.R.layout.fragment_submit_ticket);
      sKeys.put("layout/fragment_ticket_categories_0", engage.daftarkhwan.R.layout.fragment_ticket_categories);
      sKeys.put("layout/fragment_ticket_info_0", engage.daftarkhwan.R.layout.fragment_ticket_info);
      sKeys.put("layout/fragment_ticket_sub_category_0", engage.daftarkhwan.R.layout.fragment_ticket_sub_category);
      sKeys.put("layout/fragment_tickets_0", engage.daftarkhwan.R.layout.fragment_tickets);
      sKeys.put("layout/fragment_update_interests_0", engage.daftarkhwan.R.layout.fragment_update_interests);
      sKeys.put("layout/fragment_update_profile_0", engage.daftarkhwan.R.layout.fragment_update_profile);
      sKeys.put("layout/fragment_update_skills_0", engage.daftarkhwan.R.layout.fragment_update_skills);
      sKeys.put("layout/fragment_user_profile_0", engage.daftarkhwan.R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_visitor_log_0", engage.daftarkhwan.R.layout.fragment_visitor_log);
      sKeys.put("layout/fragment_visitor_tab_0", engage.daftarkhwan.R.layout.fragment_visitor_tab);
      sKeys.put("layout/fragment_visitors_0", engage.daftarkhwan.R.layout.fragment_visitors);
      sKeys.put("layout/fragment_wallet_0", engage.daftarkhwan.R.layout.fragment_wallet);
      sKeys.put("layout/item_amenities_0", engage.daftarkhwan.R.layout.item_amenities);
      sKeys.put("layout/item_announcement_0", engage.daftarkhwan.R.layout.item_announcement);
      sKeys.put("layout/item_board_0", engage.daftarkhwan.R.layout.item_board);
      sKeys.put("layout/item_board_placeholder_0", engage.daftarkhwan.R.layout.item_board_placeholder);
      sKeys.put("layout/item_booking_timings_0", engage.daftarkhwan.R.layout.item_booking_timings);
      sKeys.put("layout/item_category_offers_0", engage.daftarkhwan.R.layout.item_category_offers);
      sKeys.put("layout/item_chat_placeholder_0", engage.daftarkhwan.R.layout.item_chat_placeholder);
      sKeys.put("layout/item_child_comments_0", engage.daftarkhwan.R.layout.item_child_comments);
      sKeys.put("layout/item_city_areas_0", engage.daftarkhwan.R.layout.item_city_areas);
      sKeys.put("layout/item_community_0", engage.daftarkhwan.R.layout.item_community);
      sKeys.put("layout/item_credits_0", engage.daftarkhwan.R.layout.item_credits);
      sKeys.put("layout/item_events_0", engage.daftarkhwan.R.layout.item_events);
      sKeys.put("layout/item_features_categories_0", engage.daftarkhwan.R.layout.item_features_categories);
      // These keys keep the layout spellings "item_in_foucs_offers" and
      // "item_infoucs_offers_placeholder". Each must match the literal in its switch case
      // character for character, or getLayoutId and getDataBinder would disagree about the same
      // tag.
      sKeys.put("layout/item_in_foucs_offers_0", engage.daftarkhwan.R.layout.item_in_foucs_offers);
      sKeys.put("layout/item_infoucs_offers_placeholder_0", engage.daftarkhwan.R.layout.item_infoucs_offers_placeholder);
      sKeys.put("layout/item_interest_0", engage.daftarkhwan.R.layout.item_interest);
      sKeys.put("layout/item_interest_search_0", engage.daftarkhwan.R.layout.item_interest_search);
      sKeys.put("layout/item_invite_log_0", engage.daftarkhwan.R.layout.item_invite_log);
      sKeys.put("layout/item_invite_users_0", engage.daftarkhwan.R.layout.item_invite_users);
      sKeys.put("layout/item_invite_users_pic_0", engage.daftarkhwan.R.layout.item_invite_users_pic);
      sKeys.put("layout/item_invite_visitor_0", engage.daftarkhwan.R.layout.item_invite_visitor);
      sKeys.put("layout/item_just_in_offers_0", engage.daftarkhwan.R.layout.item_just_in_offers);
      sKeys.put("layout/item_justin_offers_placeholder_0", engage.daftarkhwan.R.layout.item_justin_offers_placeholder);
      sKeys.put("layout/item_meeting_slots_0", engage.daftarkhwan.R.layout.item_meeting_slots);
      sKeys.put("layout/item_meetings_0", engage.daftarkhwan.R.layout.item_meetings);
      sKeys.put("layout/item_meetings_placeholder_0", engage.daftarkhwan.R.layout.item_meetings_placeholder);
      sKeys.put("layout/item_notifications_0", engage.daftarkhwan.R.layout.item_notifications);
      sKeys.put("layout/item_offer_details_placeholder_0", engage.daftarkhwan.R.layout.item_offer_details_placeholder);
      sKeys.put("layout/item_offers_0", engage.daftarkhwan.R.layout.item_offers);
      sKeys.put("layout/item_offers_placeholder_0", engage.daftarkhwan.R.layout.item_offers_placeholder);
      sKeys.put("layout/item_orders_0", engage.daftarkhwan.R.layout.item_orders);
      sKeys.put("layout/item_orders_placeholder_0", engage.daftarkhwan.R.layout.item_orders_placeholder);
      sKeys.put("layout/item_parent_comments_0", engage.daftarkhwan.R.layout.item_parent_comments);
      sKeys.put("layout/item_post_like_people_0", engage.daftarkhwan.R.layout.item_post_like_people);
      sKeys.put("layout/item_post_like_people_placeholder_0", engage.daftarkhwan.R.layout.item_post_like_people_placeholder);
      sKeys.put("layout/item_remove_interest_0", engage.daftarkhwan.R.layout.item_remove_interest);
      sKeys.put("layout/item_remove_skill_0", engage.daftarkhwan.R.layout.item_remove_skill);
      sKeys.put("layout/item_skill_0", engage.daftarkhwan.R.layout.item_skill);
      sKeys.put("layout/item_skill_placeholder_0", engage.daftarkhwan.R.layout.item_skill_placeholder);
      sKeys.put("layout/item_skills_search_0", engage.daftarkhwan.R.layout.item_skills_search);
      sKeys.put("layout/item_ticket_category_0", engage.daftarkhwan.R.layout.item_ticket_category);
      sKeys.put("layout/item_ticket_sub_category_0", engage.daftarkhwan.R.layout.item_ticket_sub_category);
      sKeys.put("layout/item_tickets_0", engage.daftarkhwan.R.layout.item_tickets);
      sKeys.put("layout/item_tickets_placeholder_0", engage.daftarkhwan.R.layout.item_tickets_placeholder);
      sKeys.put("layout/item_transactions_0", engage.daftarkhwan.R.layout.item_transactions);
      sKeys.put("layout/item_users_data_0", engage.daftarkhwan.R.layout.item_users_data);
      sKeys.put("layout/item_users_search_0", engage.daftarkhwan.R.layout.item_users_search);
      sKeys.put("layout/item_visitor_0", engage.daftarkhwan.R.layout.item_visitor);
      sKeys.put("layout/item_wallet_0", engage.daftarkhwan.R.layout.item_wallet);
      sKeys.put("layout/navigation_menu_left_item_0", engage.daftarkhwan.R.layout.navigation_menu_left_item);
      sKeys.put("layout/tool_bar_0", engage.daftarkhwan.R.layout.tool_bar);
      // Last of the 100 entries; after this block the map is only read, by getLayoutId.
      sKeys.put("layout/transaction_bottom_sheet_0", engage.daftarkhwan.R.layout.transaction_bottom_sheet);
    }
  }
}
