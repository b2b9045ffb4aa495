/*
 * Gives every remote call one method that forwards its arguments in a fixed order to the
 * ApiEndpoints proxy and wraps the result in applySchedulers. That wrapper races the request
 * against noNetworkObservable. The connectivity check runs when an ApiService method is called,
 * not when someone subscribes, so an Observable that is kept and subscribed later still reflects
 * connectivity at the moment it was created. The proxy comes from RetrofitClient when the lazy
 * singleton is first built.
 */
package engage.daftarkhwan.api;

import engage.daftarkhwan.BuildConfig;
import engage.daftarkhwan.custom.exception.NoConnectivityException;
import engage.daftarkhwan.dto.booking.BookingDetails;
import engage.daftarkhwan.dto.bookinginvite.BookingInvite;
import engage.daftarkhwan.dto.bookinginvitees.BookingInviteUsers;
import engage.daftarkhwan.dto.eventuser.EventUser;
import engage.daftarkhwan.dto.slots.SlotSelection;
import engage.daftarkhwan.dto.userinterest.UserInterests;
import engage.daftarkhwan.dto.userskill.UserSkills;
import engage.daftarkhwan.data.model.alert.AlertResponse;
import engage.daftarkhwan.data.model.attendevent.AttendEventResponse;
import engage.daftarkhwan.data.model.booking.MeetingRoomBookingResponse;
import engage.daftarkhwan.data.model.category.CategoriesResponse;
import engage.daftarkhwan.data.model.categorychild.CategoryChildResponse;
import engage.daftarkhwan.data.model.comment.CommentListResponse;
import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.data.model.event.EventsResponse;
import engage.daftarkhwan.data.model.flag.FlagResponse;
import engage.daftarkhwan.data.model.interestlist.InterestsResponse;
import engage.daftarkhwan.data.model.invite.InvitesResponse;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.message.MessageResponse;
import engage.daftarkhwan.data.model.notice.NoticeResponse;
import engage.daftarkhwan.data.model.notifications.NotificationsResponse;
import engage.daftarkhwan.data.model.offers.OffersCategoriesResponse;
import engage.daftarkhwan.data.model.result.ResultResponse;
import engage.daftarkhwan.data.model.slotstatus.MeetingRoomSlotStatusResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.sticky.StickyMembersResponse;
import engage.daftarkhwan.data.model.user.UserResponse;
import engage.daftarkhwan.data.model.warning.WarningResponse;
import engage.daftarkhwan.data.response.announcements.AnnouncementsResponse;
import engage.daftarkhwan.data.response.like.LikeResponse;
import engage.daftarkhwan.data.response.meetingrooms.MeetingRoomsResponse;
import engage.daftarkhwan.data.response.offerslist.OffersListResponse;
import engage.daftarkhwan.data.response.posts.PostsResponse;
import engage.daftarkhwan.data.response.profile.UserProfileResponse;
import engage.daftarkhwan.data.response.profilepic.ProfilePicResponse;
import engage.daftarkhwan.data.response.profileupdate.ProfileUpdateResponse;
import engage.daftarkhwan.data.response.ticketreplies.TicketRepliesResponse;
import engage.daftarkhwan.data.response.ticketreply.TicketReplyResponse;
import engage.daftarkhwan.data.response.tickets.TicketsResponse;
import engage.daftarkhwan.data.response.topic.TopicResponse;
import engage.daftarkhwan.data.response.transactions.TransactionsResponse;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.data.response.version.VersionResponse;
import engage.daftarkhwan.model.remote.assign.AssignResponse;
import engage.daftarkhwan.model.remote.skills.SkillsResponse;
import engage.daftarkhwan.model.response.creditsactivity.CreditsActivityResponse;
import engage.daftarkhwan.model.response.ticket.TicketResponse;
import engage.daftarkhwan.model.response.ticketcategory.TicketCategoriesResponse;
import engage.daftarkhwan.models.responses.createvisitor.CreateVisitorResponse;
import engage.daftarkhwan.models.responses.visitorinfo.VisitorInfoResponse;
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
 * Single facade over ApiEndpoints. Each call runs on the io scheduler, delivers on the main thread,
 * and passes apiKey as the last argument.
 */
public class ApiService implements PhotoOptions {

    /**
     * Created on the first getInstance call and shared by every caller after that.
     */
    private static ApiService instance;

    /**
     * Computed once per instance by AppUtils.rearrangeChars from a fixed string; each endpoint
     * receives that result, not the literal.
     */
    private String apiKey = AppUtils.rearrangeChars("112334455567788899ABBBBCCCEEFFFF");

    /**
     * Taken from the build configuration and sent only by getOffersCategories and getOffersList.
     */
    private String appVersion = BuildConfig.VERSION_NAME;

    private ApiEndpoints service;

    public static ApiService getInstance() {
        if (instance == null)
            instance = new ApiService();
        return instance;
    }

    private ApiService() {
        // Getting the proxy here makes RetrofitClient build its HTTP client the first time
        // ApiService is requested.
        this.service = RetrofitClient.getInstance();
    }

    // Races the request against a source that fails at once when offline and never emits otherwise.
    private <T> Observable<T> applySchedulers(Observable<T> observable) {
        // ambWith follows whichever source emits or ends first; the offline error ends at once,
        // and Observable.never never ends, so online the request alone decides the result.
        return this.<T>noNetworkObservable().ambWith(observable).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * never() is used rather than empty(), because an empty source would complete first, win the
     * race and end every online call with no result.
     */
    private <T> Observable<T> noNetworkObservable() {
        if (NetworkUtils.isNetworkAvailable())
            return Observable.never();
        else
            return Observable.error(new NoConnectivityException());
    }

    public Observable<StatusResponse> sendBookingInvite(BookingInvite body) {
        // The whole BookingInvite body goes to createMeetingRoomInvites unchanged, and the reply
        // is a plain StatusResponse.
        return applySchedulers(service.createMeetingRoomInvites(body, apiKey));
    }

    public Observable<AttendEventResponse> registerEventUser(EventUser body) {
        // Maps onto attendEvent with the EventUser body as is.
        return applySchedulers(service.attendEvent(body, apiKey));
    }

    public Observable<MeetingRoomBookingResponse> createBooking(BookingDetails body) {
        return applySchedulers(service.createMeetingRoomBooking(body, apiKey));
    }

    public Observable<MeetingRoomSlotStatusResponse> selectSlots(SlotSelection body) {
        // Despite the name, this asks for slot status through getMeetingRoomSlotStatus; it does
        // not reserve anything.
        return applySchedulers(service.getMeetingRoomSlotStatus(body, apiKey));
    }

    public Observable<StatusResponse> deleteMeetingRoomInvites(BookingInviteUsers body) {
        // The invitees to remove travel in the BookingInviteUsers body, not as separate arguments.
        return applySchedulers(service.deleteMeetingRoomInvites(body, apiKey));
    }

    public Observable<AssignResponse> assignInterests(UserInterests body) {
        // Interests and skills go through separate endpoints but both answer with an
        // AssignResponse.
        return applySchedulers(service.assignInterests(body, apiKey));
    }

    public Observable<AssignResponse> assignSkills(UserSkills body) {
        return applySchedulers(service.assignSkills(body, apiKey));
    }

    public Observable<VersionResponse> getVersion(String os) {
        // The os value is sent as given; this method does not check or normalise it.
        return applySchedulers(service.getVersion(os, apiKey));
    }

    public Observable<PostsResponse> getTopics(String userId, int page) {
        // Unlike getCreditsActivity, the page number here stays an int when it is passed on.
        return applySchedulers(service.getTopics(userId, page, apiKey));
    }

    public Observable<CreditsResponse> getCredits(String userId, String companyId) {
        // userId comes before companyId, as in getCreditsActivity.
        return applySchedulers(service.getCredits(userId, companyId, apiKey));
    }

    public Observable<CreditsActivityResponse> getCreditsActivity(String userId, String companyId, int page) {
        // The order differs from this method's own signature: page is placed before companyId and
        // turned into text, so page 2 is sent as "2".
        return applySchedulers(service.getCreditsActivity(userId, String.valueOf(page), companyId, apiKey));
    }

    public Observable<UserResponse> login(String userName, String password, String macAddress) {
        // The MAC address is forwarded as given, as registerOneSignalToken also does.
        return applySchedulers(service.login(userName, password, macAddress, apiKey));
    }

    public Observable<StatusResponse> reportTopic(String topicId, String locationId, String userId, String reportType) {
        // Four String identifiers passed by position; reportType comes last before the key.
        return applySchedulers(service.reportTopic(topicId, locationId, userId, reportType, apiKey));
    }

    /**
     * All five values are Strings, so a swapped pair still compiles; they must keep the order
     * ApiEndpoints declares.
     */
    public Observable<TopicResponse> addComment(String topicId, String userId, String comment, String userName, String commentId) {
        return applySchedulers(service.addComment(topicId, userId, comment, userName, commentId, apiKey));
    }

    public Observable<StatusResponse> sendOfferMail(String userEmail, String userName, String offerTitle, String categoryName, String partnerEmail, String userMobile) {
        // Six Strings in positional order: user email, user name, offer title, category, partner
        // email, then mobile.
        return applySchedulers(service.sendOfferMail(userEmail, userName, offerTitle, categoryName, partnerEmail, userMobile, apiKey));
    }

    public Observable<StatusResponse> submitFeatureEnquiry(String firstName, String lastName, String email, String mobile, String locationId, String featureId, String companyName) {
        // Seven Strings; companyName comes last, after locationId and featureId.
        return applySchedulers(service.submitFeatureEnquiry(firstName, lastName, email, mobile, locationId, featureId, companyName, apiKey));
    }

    /**
     * Ten String parameters are passed by position; the order must match ApiEndpoints exactly.
     */
    public Observable<ProfileUpdateResponse> updateProfile(String userName, String firstName, String lastName, String designation, String mobile, String website, String linkedinLink, String twitterLink, String aboutUser, String dob) {
        return applySchedulers(service.updateProfile(userName, firstName, lastName, designation, mobile, website, linkedinLink, twitterLink, aboutUser, dob, apiKey));
    }

    public Observable<WarningResponse> inviteVisitor(String visitorId, String visitorName, String email, String visitorCompany, String mobileNumber, String appointDateTime, String toName, String toUserId, String locationId, String companyId, String visitPurpose) {
        // Eleven Strings; the appointment time is passed as text, and this layer does not parse or
        // check it.
        return applySchedulers(service.inviteVisitor(visitorId, visitorName, email, visitorCompany, mobileNumber, appointDateTime, toName, toUserId, locationId, companyId, visitPurpose, apiKey));
    }

    public Observable<ProfilePicResponse> uploadProfilePicture(MultipartBody.Part file, RequestBody userId) {
        // userId is sent as a RequestBody part next to the file, not as a plain String.
        return applySchedulers(service.uploadProfilePicture(file, userId, apiKey));
    }

    public Observable<TopicResponse> createTopic(MultipartBody.Part file, RequestBody description, RequestBody tags, RequestBody userId) {
        // Text fields are RequestBody parts that follow the file part in this order: description,
        // tags, userId.
        return applySchedulers(service.createTopic(file, description, tags, userId, apiKey));
    }

    public Observable<TopicResponse> editTopic(MultipartBody.Part file, RequestBody description, RequestBody tags, RequestBody topicId, RequestBody updateType) {
        // Same parts as createTopic, with topicId and updateType in place of userId.
        return applySchedulers(service.editTopic(file, description, tags, topicId, updateType, apiKey));
    }

    /**
     * Same multipart form as createTopic, with the ticket fields in the order ApiEndpoints
     * declares.
     */
    public Observable<TicketResponse> createTicket(MultipartBody.Part file, RequestBody userId, RequestBody locationId, RequestBody categoryId, RequestBody subCategoryId, RequestBody description) {
        return applySchedulers(service.createTicket(file, userId, locationId, categoryId, subCategoryId, description, apiKey));
    }

    public Observable<LocationsResponse> getLocations() {
        // Needs no argument except the key.
        return applySchedulers(service.getLocations(apiKey));
    }

    public Observable<AlertResponse> deleteTopic(String topicId) {
        // Deleting a topic answers with an AlertResponse, while deleting a comment answers with a
        // NoticeResponse.
        return applySchedulers(service.deleteTopic(topicId, apiKey));
    }

    public Observable<FlagResponse> checkLike(String userId, String topicId) {
        // userId comes before topicId here, but likeTopic takes topicId first.
        return applySchedulers(service.checkLike(userId, topicId, apiKey));
    }

    public Observable<MeetingRoomsResponse> getMeetingRoomsList(String bookingDate, String locationId, String meetingRoomId) {
        // The booking date is passed as a String; its format is whatever the caller supplies.
        return applySchedulers(service.getMeetingRoomsList(bookingDate, locationId, meetingRoomId, apiKey));
    }

    /**
     * Guest registration gives back the same UserResponse type that login returns.
     */
    public Observable<UserResponse> registerGuest(String firstName, String lastName, String email, String phone, String locationId, String companyName) {
        return applySchedulers(service.registerGuest(firstName, lastName, email, phone, locationId, companyName, apiKey));
    }

    public Observable<TicketCategoriesResponse> getTicketCategories() {
        // Needs no argument except the key.
        return applySchedulers(service.getTicketCategories(apiKey));
    }

    public Observable<NoticeResponse> deleteComment(String commentId) {
        return applySchedulers(service.deleteComment(commentId, apiKey));
    }

    public Observable<MessageResponse> cancelMeetingRoomBooking(String creditId, String bookingId) {
        // creditId comes before bookingId; both are Strings, so swapping them would still compile.
        return applySchedulers(service.cancelMeetingRoomBooking(creditId, bookingId, apiKey));
    }

    public Observable<LikeResponse> likeTopic(String topicId, String userId, String userName) {
        // topicId comes first here, then userId and userName.
        return applySchedulers(service.likeTopic(topicId, userId, userName, apiKey));
    }

    public Observable<CategoriesResponse> getFeatures() {
        // Features come back as a CategoriesResponse, and their details come from
        // getFeatureDetails.
        return applySchedulers(service.getFeatures(apiKey));
    }

    public Observable<PostsResponse> getTopicDetails(String topicId) {
        // Returns the same PostsResponse type as the paged getTopics, but takes only the topic id.
        return applySchedulers(service.getTopicDetails(topicId, apiKey));
    }

    public Observable<ResultResponse> checkUser(String userName, String password) {
        // Same user name and password pair as login, but it returns a ResultResponse and sends no
        // MAC address.
        return applySchedulers(service.checkUser(userName, password, apiKey));
    }

    public Observable<StatusResponse> changePassword(String userName, String oldPassword, String newPassword) {
        // The user name comes first, then the old password and the new one.
        return applySchedulers(service.changePassword(userName, oldPassword, newPassword, apiKey));
    }

    public Observable<CommentListResponse> getComments(String topicId) {
        // Takes only the topic id, with no page number.
        return applySchedulers(service.getComments(topicId, apiKey));
    }

    public Observable<StickyMembersResponse> getTeamMembers(String locationId, String userId) {
        // locationId comes before userId.
        return applySchedulers(service.getTeamMembers(locationId, userId, apiKey));
    }

    public Observable<CreateVisitorResponse> verifyMobileNumber(String countryCode, String mobileNumber, String locationId) {
        // countryCode moves from first here to last before apiKey in the service call.
        return applySchedulers(service.verifyMobileNumber(mobileNumber, locationId, countryCode, apiKey));
    }

    /**
     * Sends appVersion along with the country code.
     */
    public Observable<OffersCategoriesResponse> getOffersCategories(String countryCode) {
        return applySchedulers(service.getOffersCategories(countryCode, appVersion, apiKey));
    }

    public Observable<CategoryChildResponse> getFeatureDetails(String featureId, String locationId) {
        // featureId comes before locationId.
        return applySchedulers(service.getFeatureDetails(featureId, locationId, apiKey));
    }

    public Observable<StatusResponse> registerOneSignalToken(String userName, String playerId, String macAddress) {
        // The OneSignal player id goes between the user name and the MAC address.
        return applySchedulers(service.registerOneSignalToken(userName, playerId, macAddress, apiKey));
    }

    public Observable<OffersListResponse> getOffersList(String categoryId) {
        // appVersion is placed after categoryId, as in getOffersCategories.
        return applySchedulers(service.getOffersList(categoryId, appVersion, apiKey));
    }

    public Observable<StatusResponse> rejectAppointment(String appointmentId, String rejectReason) {
        // The reject reason is sent as free text after the appointment id.
        return applySchedulers(service.rejectAppointment(appointmentId, rejectReason, apiKey));
    }

    /**
     * locationId, email and userName are forwarded unchanged, in the order given.
     */
    public Observable<StatusResponse> forgotPassword(String locationId, String email, String userName) {
        return applySchedulers(service.forgotPassword(locationId, email, userName, apiKey));
    }

    public Observable<InvitesResponse> getMeetingRoomInvites(String bookingId) {
        // Looks up invites by booking id only.
        return applySchedulers(service.getMeetingRoomInvites(bookingId, apiKey));
    }

    public Observable<UserProfileResponse> getProfile(String userName) {
        // Keyed by user name, not user id, like getNotifications.
        return applySchedulers(service.getProfile(userName, apiKey));
    }

    public Observable<EventsResponse> getEvents(String userId) {
        return applySchedulers(service.getEvents(userId, apiKey));
    }

    public Observable<SkillsResponse> searchSkills(String searchTerm) {
        // The three search methods send the raw search term; no trimming or minimum length is
        // applied here.
        return applySchedulers(service.searchSkills(searchTerm, apiKey));
    }

    public Observable<InterestsResponse> searchInterests(String searchTerm) {
        return applySchedulers(service.searchInterests(searchTerm, apiKey));
    }

    public Observable<UsersListResponse> searchUsers(String searchTerm) {
        return applySchedulers(service.searchUsers(searchTerm, apiKey));
    }

    public Observable<NotificationsResponse> getNotifications(String userName) {
        // Keyed by user name, while most other per-user calls here take userId.
        return applySchedulers(service.getNotifications(userName, apiKey));
    }

    public Observable<TicketsResponse> getTickets(String userId) {
        // Tickets are listed by user, and their replies by ticket id through getTicketReplies.
        return applySchedulers(service.getTickets(userId, apiKey));
    }

    public Observable<TicketRepliesResponse> getTicketReplies(String ticketId) {
        return applySchedulers(service.getTicketReplies(ticketId, apiKey));
    }

    public Observable<TicketReplyResponse> replyToTicket(String userId, String ticketId, String description, String locationId) {
        // locationId comes last, after the reply text.
        return applySchedulers(service.replyToTicket(userId, ticketId, description, locationId, apiKey));
    }

    public Observable<TransactionsResponse> getTransactions(String userId) {
        // Takes only userId, unlike getCredits, which also needs companyId.
        return applySchedulers(service.getTransactions(userId, apiKey));
    }

    public Observable<VisitorInfoResponse> getVisitorInfo(String mobileNumber) {
        // Looks up a visitor by mobile number alone, with no country code, unlike
        // verifyMobileNumber.
        return applySchedulers(service.getVisitorInfo(mobileNumber, apiKey));
    }

    public Observable<StatusResponse> deleteAppointment(String appointmentId) {
        // Each appointment action takes the appointment id; only rejectAppointment also sends a
        // reason.
        return applySchedulers(service.deleteAppointment(appointmentId, apiKey));
    }

    public Observable<AnnouncementsResponse> getAnnouncements(String locationId) {
        // Announcements are fetched per location, not per user.
        return applySchedulers(service.getAnnouncements(locationId, apiKey));
    }

    public Observable<StatusResponse> acceptAppointment(String appointmentId) {
        return applySchedulers(service.acceptAppointment(appointmentId, apiKey));
    }

    public Observable<VisitorsResponse> getVisitors(String userId) {
        // Visitors and visitor invites are two separate per-user lists, each with its own response
        // type.
        return applySchedulers(service.getVisitors(userId, apiKey));
    }

    public Observable<VisitorInvitesResponse> getVisitorInvites(String userId) {
        return applySchedulers(service.getVisitorInvites(userId, apiKey));
    }

}
