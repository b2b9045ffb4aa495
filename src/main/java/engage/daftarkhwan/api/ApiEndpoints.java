/*
 * Declares the app's server calls as a Retrofit interface; the Retrofit instance that builds it
 * turns each method into one HTTP request and decodes the reply into the Observable's type. Every
 * method takes the ENG-API key as its last argument. Requests carry their data in one of four
 * ways: a body object converted by the instance's converter, query values, url-encoded form
 * fields, or multipart parts. Because the methods return io.reactivex.Observable, that instance
 * needs an RxJava 2 call adapter, and a @Body object needs a converter, or Retrofit fails when it
 * creates the method.
 */
package engage.daftarkhwan.api;

import engage.daftarkhwan.data.response.profilepic.ProfilePicResponse;
import engage.daftarkhwan.data.model.booking.MeetingRoomBookingResponse;
import engage.daftarkhwan.model.remote.skills.SkillsResponse;
import engage.daftarkhwan.data.model.slotstatus.MeetingRoomSlotStatusResponse;
import engage.daftarkhwan.data.response.topic.TopicResponse;
import engage.daftarkhwan.model.response.ticket.TicketResponse;
import engage.daftarkhwan.data.response.ticketreply.TicketReplyResponse;
import engage.daftarkhwan.model.response.ticketcategory.TicketCategoriesResponse;
import engage.daftarkhwan.data.response.ticketreplies.TicketRepliesResponse;
import engage.daftarkhwan.data.response.tickets.TicketsResponse;
import engage.daftarkhwan.model.response.creditsactivity.CreditsActivityResponse;
import engage.daftarkhwan.data.response.profileupdate.ProfileUpdateResponse;
import engage.daftarkhwan.model.remote.assign.AssignResponse;
import engage.daftarkhwan.data.response.profile.UserProfileResponse;
import engage.daftarkhwan.data.response.userslist.UsersListResponse;
import engage.daftarkhwan.models.responses.createvisitor.CreateVisitorResponse;
import engage.daftarkhwan.data.response.version.VersionResponse;
import engage.daftarkhwan.models.responses.visitorinfo.VisitorInfoResponse;
import engage.daftarkhwan.data.response.transactions.TransactionsResponse;
import engage.daftarkhwan.data.response.announcements.AnnouncementsResponse;
import engage.daftarkhwan.data.model.attendevent.AttendEventResponse;
import engage.daftarkhwan.data.response.posts.PostsResponse;
import engage.daftarkhwan.data.model.message.MessageResponse;
import engage.daftarkhwan.data.model.status.StatusResponse;
import engage.daftarkhwan.data.model.flag.FlagResponse;
import engage.daftarkhwan.data.model.result.ResultResponse;
import engage.daftarkhwan.data.model.comment.CommentListResponse;
import engage.daftarkhwan.data.model.sticky.StickyMembersResponse;
import engage.daftarkhwan.data.model.credit.CreditsResponse;
import engage.daftarkhwan.data.model.notice.NoticeResponse;
import engage.daftarkhwan.data.model.alert.AlertResponse;
import engage.daftarkhwan.data.model.event.EventsResponse;
import engage.daftarkhwan.data.model.categorychild.CategoryChildResponse;
import engage.daftarkhwan.data.model.category.CategoriesResponse;
import engage.daftarkhwan.data.model.invite.InvitesResponse;
import engage.daftarkhwan.data.model.interestlist.InterestsResponse;
import engage.daftarkhwan.data.model.warning.WarningResponse;
import engage.daftarkhwan.data.model.location.LocationsResponse;
import engage.daftarkhwan.data.model.user.UserResponse;
import engage.daftarkhwan.data.model.visitors.VisitorInvitesResponse;
import engage.daftarkhwan.data.model.visitors.VisitorsResponse;
import engage.daftarkhwan.data.response.meetingrooms.MeetingRoomsResponse;
import engage.daftarkhwan.data.model.notifications.NotificationsResponse;
import engage.daftarkhwan.data.model.offers.OffersCategoriesResponse;
import engage.daftarkhwan.data.response.offerslist.OffersListResponse;
import engage.daftarkhwan.data.response.like.LikeResponse;
import engage.daftarkhwan.dto.bookinginvite.BookingInvite;
import engage.daftarkhwan.dto.booking.BookingDetails;
import engage.daftarkhwan.dto.bookinginvitees.BookingInviteUsers;
import engage.daftarkhwan.dto.eventuser.EventUser;
import engage.daftarkhwan.dto.slots.SlotSelection;
import engage.daftarkhwan.dto.userinterest.UserInterests;
import engage.daftarkhwan.dto.userskill.UserSkills;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every path starts with "/", so Retrofit resolves it against the host root and drops any path in
 * the base URL. Each call is sent only when its Observable is subscribed, and each new
 * subscription sends it again. Retrofit skips a header, query, field or part whose value is null,
 * so a null apiKey sends the request with no ENG-API header.
 */
public interface ApiEndpoints {


    /**
     * Shares its path with getMeetingRoomInvites and deleteMeetingRoomInvites, so a path change
     * here must be made in all three.
     */
    @POST("/androidappv2/meetingroom_invites")
    Observable<StatusResponse> createMeetingRoomInvites(@Body BookingInvite meetingRoomInvite, @Header("ENG-API") String apiKey);

    /**
     * The whole EventUser object becomes the request body, so its field names, as the converter
     * maps them, decide the keys the server reads.
     */
    @POST("/androidappv2/attend_event")
    Observable<AttendEventResponse> attendEvent(@Body EventUser eventUser, @Header("ENG-API") String apiKey);

    /**
     * Sends the whole BookingDetails as the body; the reply's status and message tell the caller
     * whether the room was booked.
     */
    @POST("/androidappv2/meetingroom_booking")
    Observable<MeetingRoomBookingResponse> createMeetingRoomBooking(@Body BookingDetails bookingDetails, @Header("ENG-API") String apiKey);

    /**
     * A read sent as a POST, because the SlotSelection travels in the body rather than as query
     * values like the other reads here.
     */
    @POST("/androidappv2/meetingroomslotstatus")
    Observable<MeetingRoomSlotStatusResponse> getMeetingRoomSlotStatus(@Body SlotSelection slotSelection, @Header("ENG-API") String apiKey);

    @HTTP(method = "DELETE", path = "/androidappv2/meetingroom_invites", hasBody = true)
    Observable<StatusResponse> deleteMeetingRoomInvites(@Body BookingInviteUsers meetingRoomInvite, @Header("ENG-API") String apiKey);

    /**
     * assignInterests and assignSkills share the AssignResponse reply type and differ only in path
     * and body class.
     */
    @POST("/androidappv2/assign_interests")
    Observable<AssignResponse> assignInterests(@Body UserInterests userInterests, @Header("ENG-API") String apiKey);

    @POST("/androidappv2/assign_skills")
    Observable<AssignResponse> assignSkills(@Body UserSkills userSkills, @Header("ENG-API") String apiKey);

    /**
     * Takes only the key: the server returns every location it offers, with no filter sent.
     */
    @GET("/androidappv2/locations")
    Observable<LocationsResponse> getLocations(@Header("ENG-API") String apiKey);

    /**
     * page is a primitive int, so it is always sent, even when it is 0. getCreditsActivity takes
     * its page number as a String, so there a null leaves pageno out.
     */
    @GET("/androidappv2/topics")
    Observable<PostsResponse> getTopics(@Query("user_id")String userID, @Query("page")int pageNumber, @Header("ENG-API") String apiKey);

    /**
     * os is sent as a plain query value, so the caller picks the exact string the server compares
     * against.
     */
    @GET("/androidappv2/version")
    Observable<VersionResponse> getVersion(@Query("os")String os, @Header("ENG-API") String apiKey);

    /**
     * Both user_id and company_id go in the query, and a null one is left out of the URL.
     */
    @GET("/androidappv2/credits")
    Observable<CreditsResponse> getCredits(@Query("user_id")String userID, @Query("company_id")String companyId, @Header("ENG-API") String apiKey);

    @FormUrlEncoded
    @POST("/androidappv2/login")
    Observable<UserResponse> login(@Field("user_name")String userName, @Field("user_password")String password, @Field("mac_add")String macAdd, @Header("ENG-API") String apiKey);

    /**
     * Sends the reporting user and location along with the topic, and report_type as free text
     * chosen by the caller.
     */
    @FormUrlEncoded
    @POST("/androidappv2/topicreport")
    Observable<StatusResponse> reportTopic(@Field("topic_id")String topicID, @Field("location_id")String locationID, @Field("user_id")String userID, @Field("report_type")String reportType, @Header("ENG-API") String apiKey);

    /**
     * comment_id is sent together with topic_id. If it is null, Retrofit leaves the field out of
     * the form.
     */
    @FormUrlEncoded
    @POST("/androidappv2/comments")
    Observable<TopicResponse> addComment(@Field("topic_id")String topicID, @Field("user_id")String userID, @Field("comment")String comment, @Field("name")String userName, @Field("comment_id")String commentID, @Header("ENG-API") String apiKey);

    /**
     * The partner's address goes in to_email and the member's own address in user_email, so the
     * two must not be swapped.
     */
    @FormUrlEncoded
    @POST("/androidappv2/offermail")
    Observable<StatusResponse> sendOfferMail(@Field("user_email")String userEmail, @Field("user_name")String userName, @Field("offer_title")String offerTitle, @Field("offer_category_name")String categoryName, @Field("to_email")String partnerEmail, @Field("user_mobile")String userMobile, @Header("ENG-API") String apiKey);

    /**
     * Shares its name, email, location_id and company_name keys with registerGuest, but sends the
     * phone number as mobile where registerGuest uses phone.
     */
    @FormUrlEncoded
    @POST("/androidappv2/feature_enq")
    Observable<StatusResponse> submitFeatureEnquiry(@Field("first_name")String firstName, @Field("last_name")String lastName, @Field("email")String email, @Field("mobile")String mobile, @Field("location_id")String locationId, @Field("feature_id")String featureId, @Field("company_name")String companyName, @Header("ENG-API") String apiKey);

    /**
     * All ten fields are sent as text, with dob in whatever format the caller gives. A null
     * argument leaves that key out of the form rather than clearing it.
     */
    @FormUrlEncoded
    @POST("/androidappv2/profileupdate")
    Observable<ProfileUpdateResponse> updateProfile(@Field("user_name")String userName, @Field("f_name")String firstName, @Field("l_name")String lastName, @Field("designation")String designation, @Field("mobile")String mobile, @Field("website")String website, @Field("linkedin_link")String linkedinLink, @Field("twitter_link")String twitterLink, @Field("about_user")String aboutTheUser, @Field("dob")String dob, @Header("ENG-API") String apiKey);

    /**
     * appoint_date_time is a string whose format this interface does not fix. The reply type is
     * WarningResponse, not the StatusResponse the other form posts get.
     */
    @FormUrlEncoded
    @POST("/androidappv2/invite")
    Observable<WarningResponse> inviteVisitor(@Field("visitor_id")String visitorId, @Field("name")String visitorName, @Field("email")String email, @Field("visitor_company")String visitorCompany, @Field("mobile_number")String mobileNumber, @Field("appoint_date_time")String appointDateTime, @Field("to_name")String toName, @Field("to_user_id")String toUserId, @Field("location_id")String locationId, @Field("company_id")String companyId, @Field("visit_purpose")String visitPurpose, @Header("ENG-API") String apiKey);

    @Multipart
    @POST("/androidappv2/profilepic")
    Observable<ProfilePicResponse> uploadProfilePicture(@Part MultipartBody.Part file, @Part("user_id") RequestBody userID, @Header("ENG-API") String apiKey);

    /**
     * The file part is optional: passing null leaves it out of the body. Each text part is sent
     * with the content type of its RequestBody.
     */
    @Multipart
    @POST("/androidappv2/topic")
    Observable<TopicResponse> createTopic(@Part MultipartBody.Part file, @Part("description") RequestBody description, @Part("tags") RequestBody tags, @Part("user_id") RequestBody userID, @Header("ENG-API") String apiKey);

    /**
     * As with createTopic, a null file sends the edit without an attachment.
     */
    @Multipart
    @POST("/androidappv2/topicedit")
    Observable<TopicResponse> editTopic(@Part MultipartBody.Part file, @Part("description") RequestBody description, @Part("tags") RequestBody tags, @Part("topic_id") RequestBody topicID, @Part("update_type") RequestBody updateType, @Header("ENG-API") String apiKey);

    /**
     * A null file creates the ticket without an attachment. Each part listed here reaches the form
     * under the name given in its annotation.
     */
    @Multipart
    @POST("/androidappv2/ticket")
    Observable<TicketResponse> createTicket(@Part MultipartBody.Part file, @Part("user_id") RequestBody userID, @Part("location_id") RequestBody locationID, @Part("category_id") RequestBody categoryId, @Part("subcategory_id") RequestBody subCategoryId, @Part("description") RequestBody description, @Header("ENG-API") String apiKey);

    /**
     * Takes only the key; the categories it returns supply the category_id and subcategory_id
     * values sent by createTicket.
     */
    @GET("/androidappv2/ticketcategories")
    Observable<TicketCategoriesResponse> getTicketCategories(@Header("ENG-API") String apiKey);

    /**
     * The deletion is requested with a GET and a query parameter. A null topicID leaves topic_id
     * out of the URL.
     */
    @GET("/androidappv2/deletetopic")
    Observable<AlertResponse> deleteTopic(@Query("topic_id") String topicID, @Header("ENG-API") String apiKey);

    /**
     * Answers whether this user already likes the topic, as a FlagResponse, so the screen can set
     * the like state before calling likeTopic.
     */
    @GET("/androidappv2/checklike")
    Observable<FlagResponse> checkLike(@Query("user_id")String userID, @Query("topic_id")String topicId, @Header("ENG-API") String apiKey);

    /**
     * All three filters are query strings; booking_date is sent as given, with no date format
     * imposed here.
     */
    @GET("/androidappv2/meetingroomslist")
    Observable<MeetingRoomsResponse> getMeetingRoomsList(@Query("booking_date")String bookingDate, @Query("location_id")String locationId, @Query("meeting_room_id")String mrID, @Header("ENG-API") String apiKey);

    /**
     * A form post on the ticket path family; the answer is a TicketReplyResponse, while
     * getTicketReplies reads the thread back.
     */
    @FormUrlEncoded
    @POST("/androidappv2/ticketreply")
    Observable<TicketReplyResponse> replyToTicket(@Field("user_id")String userID, @Field("ticket_id")String ticketID, @Field("description")String description, @Field("location_id")String locationID, @Header("ENG-API") String apiKey);

    /**
     * Returns the same UserResponse type as login, so a guest sign-up yields a user record like a
     * normal sign-in.
     */
    @FormUrlEncoded
    @POST("/androidappv2/guestreg")
    Observable<UserResponse> registerGuest(@Field("first_name")String firstName, @Field("last_name")String lastName, @Field("email")String email, @Field("phone")String phone, @Field("location_id")String locationId, @Field("company_name")String companyName, @Header("ENG-API") String apiKey);

    /**
     * Same path as getFeatureDetails. This call sends no id or location_id, and the two expect
     * different response types.
     */
    @GET("/androidappv2/features")
    Observable<CategoriesResponse> getFeatures(@Header("ENG-API") String apiKey);

    /**
     * Like deleteTopic, this is a GET. A null commentID sends the request with no comment_id.
     */
    @GET("/androidappv2/deletecomment")
    Observable<NoticeResponse> deleteComment(@Query("comment_id") String commentID, @Header("ENG-API") String apiKey);

    /**
     * version goes along with country_code, as in getOffersList, so the server can shape the list
     * for the app's version.
     */
    @GET("/androidappv2/offerscat")
    Observable<OffersCategoriesResponse> getOffersCategories(@Query("country_code") String countryCode, @Query("version") String version, @Header("ENG-API") String apiKey);

    /**
     * Posts the liker's name with the ids, as addComment does.
     */
    @FormUrlEncoded
    @POST("/androidappv2/like")
    Observable<LikeResponse> likeTopic(@Field("topic_id")String topicID, @Field("user_id")String userID, @Field("name")String userName, @Header("ENG-API") String apiKey);

    /**
     * Reuses the PostsResponse type of getTopics, so one topic arrives in the same shape as a page
     * of topics.
     */
    @GET("/androidappv2/topicdetails")
    Observable<PostsResponse> getTopicDetails(@Query("topic_id") String topicId, @Header("ENG-API") String apiKey);

    /**
     * The category's id is sent under the key id, with the same version value as
     * getOffersCategories.
     */
    @GET("/androidappv2/offerslist")
    Observable<OffersListResponse> getOffersList(@Query("id") String categoryID, @Query("version") String version, @Header("ENG-API") String apiKey);

    /**
     * pageno is a String here, unlike the int page in getTopics, so passing null leaves it out.
     */
    @GET("/androidappv2/creditsactivity")
    Observable<CreditsActivityResponse> getCreditsActivity(@Query("user_id") String userID, @Query("pageno") String pageNumber, @Query("company_id") String companyId, @Header("ENG-API") String apiKey);

    /**
     * Same path as addComment, but a GET with topic_id in the query, so the HTTP method alone
     * tells the server to list rather than add.
     */
    @GET("/androidappv2/comments")
    Observable<CommentListResponse> getComments(@Query("topic_id") String topicID, @Header("ENG-API") String apiKey);

    /**
     * Both credit_id and booking_id are form fields. Either one, if null, is left out of the form.
     */
    @FormUrlEncoded
    @POST("/androidappv2/meetingroombookingcancel")
    Observable<MessageResponse> cancelMeetingRoomBooking(@Field("credit_id")String creditId, @Field("booking_id")String bookingId, @Header("ENG-API") String apiKey);

    /**
     * Old and new passwords are both form fields; a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("/androidappv2/changepassword")
    Observable<StatusResponse> changePassword(@Field("user_name")String userName, @Field("old_password")String oldPassword, @Field("new_password")String newPassword, @Header("ENG-API") String apiKey);

    /**
     * The GET on the path that createMeetingRoomInvites and deleteMeetingRoomInvites also use,
     * selected by booking_id.
     */
    @GET("/androidappv2/meetingroom_invites")
    Observable<InvitesResponse> getMeetingRoomInvites(@Query("booking_id") String bookingID, @Header("ENG-API") String apiKey);

    /**
     * Uses the same user_name and user_password keys as login but sends no mac_add, and the reply
     * is a ResultResponse rather than a UserResponse.
     */
    @FormUrlEncoded
    @POST("/androidappv2/checkuser")
    Observable<ResultResponse> checkUser(@Field("user_name")String userName, @Field("user_password")String password, @Header("ENG-API") String apiKey);

    /**
     * The reply type is CreateVisitorResponse, so checking the number is also what yields the
     * visitor record.
     */
    @FormUrlEncoded
    @POST("/androidappv2/mobilenumber")
    Observable<CreateVisitorResponse> verifyMobileNumber(@Field("mobile_number")String mobileNumber, @Field("location_id")String locationId, @Field("country_code")String countryCode, @Header("ENG-API") String apiKey);

    /**
     * The profile is looked up by user_name, not by user id.
     */
    @GET("/androidappv2/profile")
    Observable<UserProfileResponse> getProfile(@Query("user_name") String userName, @Header("ENG-API") String apiKey);

    /**
     * Filters by both location_id and user_id in the query.
     */
    @GET("/androidappv2/teammembers")
    Observable<StickyMembersResponse> getTeamMembers(@Query("location_id") String locationId, @Query("user_id") String userId, @Header("ENG-API") String apiKey);

    /**
     * mac_add uses the same form key as in login.
     */
    @FormUrlEncoded
    @POST("/androidappv2/onesignaltoken")
    Observable<StatusResponse> registerOneSignalToken(@Field("user_name")String userName, @Field("player_id")String playerId, @Field("mac_add")String macAddress, @Header("ENG-API") String apiKey);

    /**
     * Events are asked for per user, so the reply can reflect that user.
     */
    @GET("/androidappv2/events")
    Observable<EventsResponse> getEvents(@Query("user_id") String userID, @Header("ENG-API") String apiKey);

    /**
     * Same path as getFeatures. Only the id and location_id query values tell the server which
     * response to build, so null arguments leave both out.
     */
    @GET("/androidappv2/features")
    Observable<CategoryChildResponse> getFeatureDetails(@Query("id") String featureId, @Query("location_id") String locationId, @Header("ENG-API") String apiKey);

    /**
     * Sends location_id, email and user_name together; a null one is left out of the form.
     */
    @FormUrlEncoded
    @POST("/androidappv2/forgotpassword")
    Observable<StatusResponse> forgotPassword(@Field("location_id")String locationID, @Field("email")String email, @Field("user_name")String userName, @Header("ENG-API") String apiKey);

    /**
     * searchSkills, searchInterests and searchUsers all send their term as "searchterm". Retrofit
     * URL-encodes it as a query value.
     */
    @GET("/androidappv2/skills")
    Observable<SkillsResponse> searchSkills(@Query("searchterm") String searchTerm, @Header("ENG-API") String apiKey);

    /**
     * Uses the key appointment_id, as acceptAppointment does, while deleteAppointment sends
     * appoint_id, so the keys differ between these calls.
     */
    @FormUrlEncoded
    @POST("/androidappv2/appointment_reject")
    Observable<StatusResponse> rejectAppointment(@Field("appointment_id")String appointmentID, @Field("reject_reason")String rejectReason, @Header("ENG-API") String apiKey);

    /**
     * Same searchterm key as searchSkills; only the path and the reply type differ.
     */
    @GET("/androidappv2/interests")
    Observable<InterestsResponse> searchInterests(@Query("searchterm") String searchTerm, @Header("ENG-API") String apiKey);

    /**
     * Same searchterm key again; the members it returns feed the mention and invite lists.
     */
    @GET("/androidappv2/userslist")
    Observable<UsersListResponse> searchUsers(@Query("searchterm") String searchTerm, @Header("ENG-API") String apiKey);

    /**
     * Keyed by user_name, whereas getTickets, getTransactions and getVisitors key by user_id.
     */
    @GET("/androidappv2/notificationsbyuser")
    Observable<NotificationsResponse> getNotifications(@Query("user_name") String userName, @Header("ENG-API") String apiKey);

    /**
     * The tickets come back for one user_id; the ids in them are what getTicketReplies and
     * replyToTicket take.
     */
    @GET("/androidappv2/tickets")
    Observable<TicketsResponse> getTickets(@Query("user_id") String userId, @Header("ENG-API") String apiKey);

    /**
     * Reads the reply thread of one ticket by ticket_id.
     */
    @GET("/androidappv2/ticketreplies")
    Observable<TicketRepliesResponse> getTicketReplies(@Query("ticket_id") String ticketId, @Header("ENG-API") String apiKey);

    /**
     * One query value, user_id, picks whose transactions come back.
     */
    @GET("/androidappv2/transactions")
    Observable<TransactionsResponse> getTransactions(@Query("user_id") String userId, @Header("ENG-API") String apiKey);

    /**
     * Looks a visitor up by mobile_number alone, with no location or country code as
     * verifyMobileNumber sends.
     */
    @GET("/androidappv2/visitorinfo")
    Observable<VisitorInfoResponse> getVisitorInfo(@Query("mobile_number") String mobileNumber, @Header("ENG-API") String apiKey);

    /**
     * Sends the id under the key appoint_id, not the appointment_id used by the accept and reject
     * calls.
     */
    @FormUrlEncoded
    @POST("/androidappv2/appointmentdelete")
    Observable<StatusResponse> deleteAppointment(@Field("appoint_id")String appointId, @Header("ENG-API") String apiKey);

    /**
     * Announcements are scoped by location_id only.
     */
    @GET("/androidappv2/announcements")
    Observable<AnnouncementsResponse> getAnnouncements(@Query("location_id") String locationId, @Header("ENG-API") String apiKey);

    /**
     * Needs only the appointment id; no reason field is sent, unlike rejectAppointment.
     */
    @FormUrlEncoded
    @POST("/androidappv2/appointment_accept")
    Observable<StatusResponse> acceptAppointment(@Field("appointment_id")String appointmentID, @Header("ENG-API") String apiKey);

    /**
     * getVisitors and getVisitorInvites both take user_id but return different reply types from
     * different paths.
     */
    @GET("/androidappv2/visitors")
    Observable<VisitorsResponse> getVisitors(@Query("user_id") String userID, @Header("ENG-API") String apiKey);

    /**
     * Same user_id query as getVisitors, read from the visitorinvites path.
     */
    @GET("/androidappv2/visitorinvites")
    Observable<VisitorInvitesResponse> getVisitorInvites(@Query("user_id") String userID, @Header("ENG-API") String apiKey);
}
