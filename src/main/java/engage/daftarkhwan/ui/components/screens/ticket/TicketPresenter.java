/*
 * Calls the ticket API for one screen: loadReplies fetches a ticket with its replies, and
 * sendReply posts a reply. Each result goes to the attached view, and failures are mapped by
 * ErrorMapper and passed to handleException. sendReply shows a progress indicator around its
 * request but loadReplies does not, and the view's onReplySent calls loadReplies again, so a send
 * is followed by a reload that shows no indicator. context comes from onCreate, which must have
 * run before sendReply.
 */
package engage.daftarkhwan.ui.components.screens.ticket;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.response.ticketreplies.TicketRepliesResponse;
import engage.daftarkhwan.data.response.ticketreply.TicketReplyResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Loads a ticket's replies and sends the user's reply.
 */
public class TicketPresenter extends BasePresenter<TicketContract.TicketView> {

    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();
    }

    public void loadReplies(String ticketId) {
        // No progress indicator here, so onComplete has nothing to hide and onError only reports.
        Observable<TicketRepliesResponse> observable = ApiService.getInstance().getTicketReplies(ticketId);
        DisposableObserver<TicketRepliesResponse> observer = new DisposableObserver<TicketRepliesResponse>() {
            @Override
            public void onNext(TicketRepliesResponse response) {
                getView().showReplies(response);
            }

            @Override
            public void onError(Throwable e) {
                // The error reaches the view as ErrorMapper's code and message pair.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        addDisposable(observer);
    }

    public void sendReply(String userId, String ticketId, String description, String locationId) {
        // Stays up until onComplete or onError hides it.
        getView().showProgress(context.getString(R.string.progress_loading));

        Observable<TicketReplyResponse> observable = ApiService.getInstance()
                .replyToTicket(userId, ticketId, description, locationId);
        DisposableObserver<TicketReplyResponse> observer = new DisposableObserver<TicketReplyResponse>() {
            @Override
            public void onNext(TicketReplyResponse response) {
                // onNext comes before onComplete, so the view's reload starts while the indicator
                // is still showing.
                getView().onReplySent(response);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
                getView().hideProgress();
            }
        };
        observable.subscribe(observer);
        // Tracked like the load subscription, so dispose() reaches it too.
        addDisposable(observer);
    }
}
