/*
 * Requests the user's tickets by id and passes the answer, or the error mapped to a code and
 * message, to the TicketsView. The observer is registered with addDisposable, and no progress
 * dialog is involved.
 */
package engage.daftarkhwan.ui.components.screens.settings;

import android.util.Pair;

import engage.daftarkhwan.api.ApiService;
import engage.daftarkhwan.data.response.tickets.TicketsResponse;
import engage.daftarkhwan.ui.base.BasePresenter;
import engage.daftarkhwan.util.ErrorMapper;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;

/**
 * Loads the tickets the user has raised.
 */
public class SettingsPresenter extends BasePresenter<SettingsContract.TicketsView> {

    public void loadTickets(String userId) {
        // No progress dialog: the list shows its shimmer until the answer comes.
        Observable<TicketsResponse> observable = ApiService.getInstance().getTickets(userId);
        DisposableObserver<TicketsResponse> observer = new DisposableObserver<TicketsResponse>() {
            @Override
            public void onNext(TicketsResponse response) {
                // The fragment picks the list or the empty text from this response.
                getView().showTickets(response);
            }

            @Override
            public void onError(Throwable e) {
                // An error goes to handleException, and showTickets is not called for that
                // request.
                Pair<Integer, String> error = ErrorMapper.mapError(e);
                getView().handleException(error);
            }

            @Override
            public void onComplete() {
            }
        };
        observable.subscribe(observer);
        // The observer joins the presenter's disposables, so the fragment's dispose call in
        // onDestroy reaches it.
        addDisposable(observer);
    }
}
