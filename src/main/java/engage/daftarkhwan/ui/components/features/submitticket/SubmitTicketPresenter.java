/*
 * Sends a ticket through ApiService.createTicket and reports back to the attached
 * SubmitTicketView. submitTicket shows a progress indicator, then subscribes a DisposableObserver
 * that hides it on a response, an error or completion, hands a response to showTicketResult and a
 * mapped error to handleException. The context for the progress text is taken from the application
 * in onCreate, so onCreate has to run before submitTicket.
 */
package engage.daftarkhwan.ui.components.features.submitticket;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import engage.daftarkhwan.AppApplication;
import engage.daftarkhwan.R;
import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.model.response.ticket.TicketResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;
import engage.daftarkhwan.util.PhotoOptions;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*****************************************************************
 * Presenter that submits tickets.
 *
 *********************************************************************/
public class SubmitTicketPresenter extends BasePresenter<SubmitTicketContract.SubmitTicketView> implements PhotoOptions {
    private Context context;

    private final static String TAG = SubmitTicketPresenter.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AppApplication.getInstance();

    }

    /**
     * Submits a ticket to the API.
     */
    public void submitTicket(MultipartBody.Part image,
                             RequestBody user_id,
                             RequestBody workLocationId,
                             RequestBody category_id,
                             RequestBody sub_category_id,
                             RequestBody desc_part) {

        getView().showProgress(context.getString(R.string.progress_loading));
        // The image part is null when no photo is attached and is passed to the API call
        // unchanged.
        Observable<TicketResponse> observable = ApiService.getInstance().createTicket(image, user_id, workLocationId, category_id, sub_category_id, desc_part);

        DisposableObserver<TicketResponse> observer = new DisposableObserver<TicketResponse>() {
            @Override
            public void onNext(TicketResponse ticketResponse) {
                handleResponse(ticketResponse);
            }

            public void handleResponse(TicketResponse ticketResponse) {
                getView().hideProgress();
                getView().showTicketResult(ticketResponse);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgress();
                // ErrorMapper turns the throwable into a code and message pair that goes to the
                // view's handleException.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
                // Hides progress again after onNext already did, which also covers a stream that
                // completes without a response.
                getView().hideProgress();
            }
        };

        observable.subscribe(observer);
        // Registered with addDisposable after subscribing, so the request is among those the
        // presenter's dispose handles when the fragment is destroyed.
        addDisposable(observer);

    }

}
