/*
 * Makes the three network calls of the invite form and hands each result back to the attached
 * view. Each method gets an Observable from ApiService and subscribes a DisposableObserver that
 * passes every emitted response to one view callback: fetchVisitors to onVisitorsLoaded,
 * createVisitor to onInviteResult, and sendInvite to onSendResult. Any error is mapped by
 * ErrorMapper to a code and message pair and passed to handleException. Each observer is
 * registered with addDisposable, so the base presenter's disposal can stop it.
 */
package engage.daftarkhwan.ui.components.invitevisitor;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.models.responses.visitorinfo.VisitorInfoResponse;
import engage.daftarkhwan.models.responses.createvisitor.CreateVisitorResponse;
import engage.daftarkhwan.data.model.warning.WarningResponse;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

public class InviteVisitorPresenter extends BasePresenter<InviteVisitorContract.InviteVisitorView> implements PhotoOptions {
    private Context appContext;

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // appContext is taken from the application instance when the presenter is created.
        appContext = AppApplication.getInstance();
    }

    /**
     * The phone is passed unchanged; the fragment calls this only for input of ten or more
     * characters.
     */
    public void fetchVisitors(String phone) {

        Observable<VisitorInfoResponse> visitorSearch = ApiService.getInstance().getVisitorInfo(phone);

        DisposableObserver<VisitorInfoResponse> fetchObserver = new DisposableObserver<VisitorInfoResponse>() {
            @Override
            public void onNext(VisitorInfoResponse visitorResponse) {
                handleVisitorInfo(visitorResponse);
            }

            @Override
            public void onError(Throwable e) {
                // An error reaches handleException instead of onVisitorsLoaded, so the form keeps
                // its current fields.
                Pair<Integer, String> pair = ErrorMapper.mapError(e);
                getView().handleException(pair);
            }

            @Override
            public void onComplete() {

            }

            public void handleVisitorInfo(VisitorInfoResponse response) {
                getView().onVisitorsLoaded(response);
            }
        };


        // No scheduler is set here, so results are delivered on whatever thread ApiService's
        // observable uses.
        visitorSearch.subscribe(fetchObserver);
        // Registering the observer lets disposal of the presenter cancel a request still in
        // flight.
        addDisposable(fetchObserver);

    }

    public void createVisitor(String code, String number, String workId) {

        // Takes the country code, the number and the work location id from the view; the response
        // carries the new visitor's id.
        Observable<CreateVisitorResponse> visitorCreate = ApiService.getInstance().verifyMobileNumber(code, number, workId);

        DisposableObserver<CreateVisitorResponse> createObserver = new DisposableObserver<CreateVisitorResponse>() {
            @Override
            public void onNext(CreateVisitorResponse visitorResponse) {
                handleCreateResult(visitorResponse);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> pair = ErrorMapper.mapError(e);
                // A failed creation leaves visitorId unset in the view, since onInviteResult is
                // not called.
                getView().handleException(pair);
            }

            @Override
            public void onComplete() {

            }

            public void handleCreateResult(CreateVisitorResponse response) {
                getView().onInviteResult(response);
            }
        };


        visitorCreate.subscribe(createObserver);
        addDisposable(createObserver);

    }

    public void sendInvite(String visitorId, String visitorName, String visitorEmail,
                           String visitorCompany, String visitorPhone, String visitorTime,
                           String userName, String userId, String locationId, String companyId, String purpose) {

        // Arguments go through in the order the fragment builds them, and visitorTime is the
        // combined yyyy-MM-dd HH:mm:00 text.
        Observable<WarningResponse> inviteSend = ApiService.getInstance()
                .inviteVisitor(visitorId, visitorName, visitorEmail, visitorCompany,
                        visitorPhone, visitorTime, userName, userId, locationId, companyId, purpose);

        DisposableObserver<WarningResponse> sendObserver = new DisposableObserver<WarningResponse>() {
            @Override
            public void onNext(WarningResponse response) {
                handleSendResult(response);
            }

            @Override
            public void onError(Throwable e) {
                Pair<Integer, String> pair = ErrorMapper.mapError(e);
                // A failed send goes to handleException, so the fragment stays open with its input
                // kept.
                getView().handleException(pair);
            }

            @Override
            public void onComplete() {

            }

            public void handleSendResult(WarningResponse response) {
                getView().onSendResult(response);
            }
        };


        inviteSend.subscribe(sendObserver);
        addDisposable(sendObserver);

    }
}
