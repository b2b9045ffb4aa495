package engage.daftarkhwan.api;

import engage.daftarkhwan.custom.exception.NoConnectivityException;
import engage.daftarkhwan.dto.booking.BookingDetails;
import engage.daftarkhwan.dto.bookinginvite.BookingInvite;
import engage.daftarkhwan.dto.bookinginvitees.BookingInviteUsers;
import engage.daftarkhwan.dto.eventuser.EventUser;
import engage.daftarkhwan.dto.slots.SlotSelection;
import engage.daftarkhwan.dto.userinterest.UserInterests;
import engage.daftarkhwan.dto.userskill.UserSkills;
import engage.daftarkhwan.model.response.announcements.AnnouncementsResponse;
import engage.daftarkhwan.model.response.assign.AssignResponse;
import engage.daftarkhwan.model.response.booking.BookingResponse;
import engage.daftarkhwan.model.response.bookingcancel.CancelBookingResponse;
import engage.daftarkhwan.model.response.commentdelete.DeleteCommentResponse;
import engage.daftarkhwan.model.response.comments.CommentsResponse;
import engage.daftarkhwan.model.response.common.CommonResponse;
import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.model.response.creditsactivity.CreditsActivityResponse;
import engage.daftarkhwan.data.model.event.EventsResponse;
import engage.daftarkhwan.model.response.eventuser.EventUserResponse;
import engage.daftarkhwan.model.response.featuredetails.FeatureDetailsResponse;
import engage.daftarkhwan.model.response.features.FeaturesResponse;
import engage.daftarkhwan.data.model.interestlist.InterestsResponse;
import engage.daftarkhwan.model.response.like.LikeResponse;
import engage.daftarkhwan.model.response.likecheck.CheckLikeResponse;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.model.response.login.LoginResponse;
import engage.daftarkhwan.model.response.meetingroomcancel.CancelMeetingRoomBookingResponse;
import engage.daftarkhwan.model.response.meetingroominvites.MeetingRoomInvitesResponse;
import engage.daftarkhwan.model.response.meetingrooms.MeetingRoomsResponse;
import engage.daftarkhwan.model.response.mobileverification.MobileVerificationResponse;
import engage.daftarkhwan.model.response.notifications.NotificationsResponse;
import engage.daftarkhwan.model.response.offercategories.OfferCategoriesResponse;
import engage.daftarkhwan.model.response.offers.OffersResponse;
import engage.daftarkhwan.model.response.post.PostResponse;
import engage.daftarkhwan.model.response.profile.ProfileResponse;
import engage.daftarkhwan.model.response.profilepicture.ProfilePictureResponse;
import engage.daftarkhwan.model.response.profileupdate.UpdateProfileResponse;
import engage.daftarkhwan.model.response.skills.SkillsResponse;
import engage.daftarkhwan.model.response.slots.SlotsResponse;
import engage.daftarkhwan.model.response.teammembers.TeamMembersResponse;
import engage.daftarkhwan.model.response.ticketcategories.TicketCategoriesResponse;
import engage.daftarkhwan.model.response.ticketcreate.CreateTicketResponse;
import engage.daftarkhwan.model.response.ticketreplies.TicketRepliesResponse;
import engage.daftarkhwan.model.response.tickets.TicketsResponse;
import engage.daftarkhwan.model.response.topicdelete.DeleteTopicResponse;
import engage.daftarkhwan.model.response.topics.TopicsResponse;
import engage.daftarkhwan.model.response.transactions.TransactionsResponse;
import engage.daftarkhwan.model.response.usercheck.CheckUserResponse;
import engage.daftarkhwan.model.response.users.UsersResponse;
import engage.daftarkhwan.model.response.version.VersionResponse;
import engage.daftarkhwan.model.response.visitor.VisitorInfoResponse;
import engage.daftarkhwan.model.response.visitorinvite.InviteVisitorResponse;
import engage.daftarkhwan.data.model.visitors.VisitorInvitesResponse;
import engage.daftarkhwan.data.model.visitors.VisitorsResponse;
import engage.daftarkhwan.util.AppUtils;
import engage.daftarkhwan.util.NetworkUtils;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Single facade over ApiService2. Each call runs on the io scheduler, delivers on the main thread,
 * and passes apiKey as the last argument.
 */
public class ApiService implements PhotoOptions {

    private static ApiService instance;

    /**
     * Sent as the final argument of every request below.
     */
    private String apiKey = AppUtils.rearrangeChars("112334455567788899ABBBBCCCEEFFFF");

    /**
     * Only getOffersCategories and getOffersList send this value.
     */
    private String appVersion = "1.4.4";

    private ApiService2 service;

    /**
     * Created on the first call; later calls return the same object.
     */
    public static ApiService getInstance() {
        if (instance == null)
            instance = new ApiService();
        return instance;
    }

    private ApiService() {
        this.service = RetrofitClient.getInstance();
    }

    // Races the request against a source that fails at once when offline and never emits otherwise.
    private <T> Observable<T> applySchedulers(Observable<T> observable) {
        // ambWith keeps whichever source emits first. When online, never() never emits, so the
        // request decides the result; when offline, the error wins at once and the request is
        // dropped. Results arrive on the main thread, so subscribers may touch views.
        return noNetworkObservable().ambWith(observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Connectivity is checked when the call is built, not when it is subscribed. An Observable
     * kept and subscribed later still carries the earlier result.
     */
    private <T> Observable<T> noNetworkObservable() {
        if (NetworkUtils.isNetworkAvailable())
            return Observable.never();
        else
            return Observable.error(new NoConnectivityException());
    }

    public Observable<CommonResponse> sendBookingInvite(BookingInvite body) {
        return applySchedulers(service.sendBookingInvite(body, apiKey));
    }

    public Observable<EventUserResponse> registerEventUser(EventUser body) {
        return applySchedulers(service.registerEventUser(body, apiKey));
    }

    public Observable<BookingResponse> createBooking(BookingDetails body) {
        return applySchedulers(service.createBooking(body, apiKey));
    }

    public Observable<SlotsResponse> selectSlots(SlotSelection body) {
        return applySchedulers(service.selectSlots(body, apiKey));
    }

    public Observable<CommonResponse> inviteBookingUsers(BookingInviteUsers body) {
        return applySchedulers(service.inviteBookingUsers(body, apiKey));
    }

    public Observable<AssignResponse> assignInterests(UserInterests body) {
        return applySchedulers(service.assignInterests(body, apiKey));
    }

    public Observable<AssignResponse> assignSkills(UserSkills body) {
        return applySchedulers(service.assignSkills(body, apiKey));
    }

    public Observable<VersionResponse> getVersion(String userId) {
        return applySchedulers(service.getVersion(userId, apiKey));
    }

    /**
     * page goes out as an int here, unlike in getCreditsActivity.
     */
    public Observable<TopicsResponse> getTopics(String userId, int page) {
        return applySchedulers(service.getTopics(userId, page, apiKey));
    }

    public Observable<CreditsResponse> getCredits(String userId, String type) {
        return applySchedulers(service.getCredits(userId, type, apiKey));
    }

    public Observable<CreditsActivityResponse> getCreditsActivity(String type, String userId, int page) {
        // The order differs from this method's own signature: page is placed before userId and
        // turned into text, so page 2 is sent as "2".
        return applySchedulers(service.getCreditsActivity(type, String.valueOf(page), userId, apiKey));
    }

    public Observable<LoginResponse> login(String email, String password, String deviceToken) {
        return applySchedulers(service.login(email, password, deviceToken, apiKey));
    }

    public Observable<CommonResponse> reportTopic(String reason, String description, String userId, String itemId) {
        return applySchedulers(service.reportTopic(reason, description, userId, itemId, apiKey));
    }

    /**
     * All five values are Strings, so a swapped pair still compiles; they must keep the order
     * ApiService2 declares.
     */
    public Observable<PostResponse> addComment(String topicId, String comment, String replyCommentId, String userId, String size) {
        return applySchedulers(service.addComment(topicId, comment, replyCommentId, userId, size, apiKey));
    }

    public Observable<CommonResponse> sendOfferMail(String email, String comment, String serviceType, String visitorName, String company, String visitorProfileId) {
        return applySchedulers(service.sendOfferMail(email, comment, serviceType, visitorName, company, visitorProfileId, apiKey));
    }

    public Observable<CommonResponse> submitFeatureEnquiry(String email, String description, String visitorName, String visitorProfileId, String featureId, String mobile, String company) {
        return applySchedulers(service.submitFeatureEnquiry(email, description, visitorName, visitorProfileId, featureId, mobile, company, apiKey));
    }

    /**
     * Ten String parameters are passed by position; the order must match ApiService2 exactly.
     */
    public Observable<UpdateProfileResponse> updateProfile(String firstName, String lastName, String mobile, String country, String company, String title, String socialMediaAccounts, String profileId, String deviceToken, String email) {
        return applySchedulers(service.updateProfile(firstName, lastName, mobile, country, company, title, socialMediaAccounts, profileId, deviceToken, email, apiKey));
    }

    /**
     * Eleven String parameters, all passed by position; a swapped pair compiles and reaches the
     * server unnoticed.
     */
    public Observable<InviteVisitorResponse> inviteVisitor(String startTime, String endTime, String selectedProfileId, String profileId, String venu, String meetingRoomId, String meetingDate, String name, String company, String bookingType, String userId) {
        return applySchedulers(service.inviteVisitor(startTime, endTime, selectedProfileId, profileId, venu, meetingRoomId, meetingDate, name, company, bookingType, userId, apiKey));
    }

    /**
     * The file goes as a multipart part and the other fields as RequestBody parts built by the
     * caller.
     */
    public Observable<ProfilePictureResponse> uploadProfilePicture(MultipartBody.Part file, RequestBody body) {
        return applySchedulers(service.uploadProfilePicture(file, body, apiKey));
    }

    /**
     * Text fields are RequestBody rather than String so that they travel as multipart parts
     * together with the file.
     */
    public Observable<PostResponse> createTopic(MultipartBody.Part file, RequestBody categoryId, RequestBody title, RequestBody description) {
        return applySchedulers(service.createTopic(file, categoryId, title, description, apiKey));
    }

    public Observable<PostResponse> editTopic(MultipartBody.Part file, RequestBody categoryId, RequestBody title, RequestBody description, RequestBody id) {
        return applySchedulers(service.editTopic(file, categoryId, title, description, id, apiKey));
    }

    /**
     * Same multipart form as createTopic, with the ticket fields in the order ApiService2
     * declares.
     */
    public Observable<CreateTicketResponse> createTicket(MultipartBody.Part file, RequestBody category, RequestBody description, RequestBody title, RequestBody userId, RequestBody date) {
        return applySchedulers(service.createTicket(file, category, description, title, userId, date, apiKey));
    }

    public Observable<LocationsResponse> getLocations() {
        return applySchedulers(service.getLocations(apiKey));
    }

    public Observable<DeleteTopicResponse> deleteTopic(String topicId) {
        return applySchedulers(service.deleteTopic(topicId, apiKey));
    }

    public Observable<CheckLikeResponse> checkLike(String userId, String topicId) {
        return applySchedulers(service.checkLike(userId, topicId, apiKey));
    }

    public Observable<CancelBookingResponse> cancelBooking(String bookingId, String userId, String bookingDate) {
        return applySchedulers(service.cancelBooking(bookingId, userId, bookingDate, apiKey));
    }

    public Observable<MeetingRoomsResponse> getMeetingRoomsList(String venuId, String date, String offset, String userId) {
        return applySchedulers(service.getMeetingRoomsList(venuId, date, offset, userId, apiKey));
    }

    /**
     * Guest registration gives back the same LoginResponse type that login returns.
     */
    public Observable<LoginResponse> registerGuest(String deviceToken, String event_user_id, String mobile_num, String countryId, String email, String fromWho) {
        return applySchedulers(service.registerGuest(deviceToken, event_user_id, mobile_num, countryId, email, fromWho, apiKey));
    }

    public Observable<TicketCategoriesResponse> getTicketCategories() {
        return applySchedulers(service.getTicketCategories(apiKey));
    }

    public Observable<DeleteCommentResponse> deleteComment(String commentId) {
        return applySchedulers(service.deleteComment(commentId, apiKey));
    }

    public Observable<CancelMeetingRoomBookingResponse> cancelMeetingRoomBooking(String inviteId, String slotId) {
        return applySchedulers(service.cancelMeetingRoomBooking(inviteId, slotId, apiKey));
    }

    public Observable<LikeResponse> likeTopic(String userId, String topicId, String unLike) {
        return applySchedulers(service.likeTopic(userId, topicId, unLike, apiKey));
    }

    public Observable<FeaturesResponse> getFeatures() {
        return applySchedulers(service.getFeatures(apiKey));
    }

    public Observable<TopicsResponse> getTopicDetails(String topicId) {
        return applySchedulers(service.getTopicDetails(topicId, apiKey));
    }

    public Observable<CheckUserResponse> checkUser(String email, String deviceToken) {
        return applySchedulers(service.checkUser(email, deviceToken, apiKey));
    }

    public Observable<CommonResponse> changePassword(String email, String oldPassword, String newPassword) {
        return applySchedulers(service.changePassword(email, oldPassword, newPassword, apiKey));
    }

    public Observable<CommentsResponse> getComments(String topicId) {
        return applySchedulers(service.getComments(topicId, apiKey));
    }

    public Observable<TeamMembersResponse> getTeamMembers(String bookingId, String userTo) {
        return applySchedulers(service.getTeamMembers(bookingId, userTo, apiKey));
    }

    public Observable<MobileVerificationResponse> verifyMobileNumber(String deviceToken, String mobileNumber, String userId) {
        // deviceToken moves from first here to last before apiKey in the service call.
        return applySchedulers(service.verifyMobileNumber(mobileNumber, userId, deviceToken, apiKey));
    }

    /**
     * Sends appVersion along with the event id.
     */
    public Observable<OfferCategoriesResponse> getOffersCategories(String eventId) {
        return applySchedulers(service.getOffersCategories(eventId, appVersion, apiKey));
    }

    public Observable<FeatureDetailsResponse> getFeatureDetails(String userId, String featureId) {
        return applySchedulers(service.getFeatureDetails(userId, featureId, apiKey));
    }

    public Observable<CommonResponse> registerOneSignalToken(String email, String deviceToken, String oneSignalToken) {
        return applySchedulers(service.registerOneSignalToken(email, deviceToken, oneSignalToken, apiKey));
    }

    public Observable<OffersResponse> getOffersList(String eventId) {
        return applySchedulers(service.getOffersList(eventId, appVersion, apiKey));
    }

    public Observable<CommonResponse> rejectAppointment(String bookingId, String adminNote) {
        return applySchedulers(service.rejectAppointment(bookingId, adminNote, apiKey));
    }

    /**
     * email and _email are both forwarded unchanged, in the order given.
     */
    public Observable<CommonResponse> forgotPassword(String email, String _email, String language) {
        return applySchedulers(service.forgotPassword(email, _email, language, apiKey));
    }

    public Observable<MeetingRoomInvitesResponse> getMeetingRoomInvites(String userId) {
        return applySchedulers(service.getMeetingRoomInvites(userId, apiKey));
    }

    public Observable<ProfileResponse> getProfile(String profileId) {
        return applySchedulers(service.getProfile(profileId, apiKey));
    }

    public Observable<EventsResponse> getEvents(String facilitatorId) {
        return applySchedulers(service.getEvents(facilitatorId, apiKey));
    }

    public Observable<SkillsResponse> searchSkills(String string) {
        return applySchedulers(service.searchSkills(string, apiKey));
    }

    public Observable<InterestsResponse> searchInterests(String string) {
        return applySchedulers(service.searchInterests(string, apiKey));
    }

    public Observable<UsersResponse> searchUsers(String userTo) {
        return applySchedulers(service.searchUsers(userTo, apiKey));
    }

    public Observable<NotificationsResponse> getNotifications(String userId) {
        return applySchedulers(service.getNotifications(userId, apiKey));
    }

    public Observable<TicketsResponse> getTickets(String userId) {
        return applySchedulers(service.getTickets(userId, apiKey));
    }

    public Observable<TicketRepliesResponse> getTicketReplies(String ticketId) {
        return applySchedulers(service.getTicketReplies(ticketId, apiKey));
    }

    public Observable<TransactionsResponse> getTransactions(String userId) {
        return applySchedulers(service.getTransactions(userId, apiKey));
    }

    public Observable<VisitorInfoResponse> getVisitorInfo(String visitorProfileId) {
        return applySchedulers(service.getVisitorInfo(visitorProfileId, apiKey));
    }

    public Observable<CommonResponse> deleteAppointment(String userId) {
        return applySchedulers(service.deleteAppointment(userId, apiKey));
    }

    public Observable<AnnouncementsResponse> getAnnouncements(String eventId) {
        return applySchedulers(service.getAnnouncements(eventId, apiKey));
    }

    public Observable<CommonResponse> acceptAppointment(String bookingId) {
        return applySchedulers(service.acceptAppointment(bookingId, apiKey));
    }

    public Observable<VisitorsResponse> getVisitors(String userId) {
        return applySchedulers(service.getVisitors(userId, apiKey));
    }

    public Observable<VisitorInvitesResponse> getVisitorInvites(String userId) {
        return applySchedulers(service.getVisitorInvites(userId, apiKey));
    }

}
