/*
 * Lists the user's sessions fetched from the server and lets the user delete one by tapping it.
 * Each start loads the user's tokens through CloudRestClient, converts them to Session objects,
 * sorts them with SessionComparator and gives the adapter a new list. A tap sends a delete request
 * for that session's id and, once it completes, removes the matching item from the adapter by id.
 * The fragment is its own ProgressBarOwner for the load.
 */
package com.garleno.cloud.fragment.account;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.adapter.recyclerview.SessionsAdapter;
import com.garleno.cloud.async.AppSubscriber;
import com.garleno.cloud.comparator.SessionComparator;
import com.garleno.cloud.db.DtoToEntityKt;
import com.garleno.cloud.fragment.core.BaseFragment;
import com.garleno.cloud.model.Session;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.RxUtilKt;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class SessionsFragment extends BaseFragment implements ProgressBarOwner {

    @BindView(R.id.sessions_list)
    protected RecyclerView sessionsList;

    @BindView(R.id.progress_view)
    protected FrameLayout progressView;

    private SessionsAdapter sessionsAdapter;

    public static SessionsFragment newInstance() {
        return new SessionsFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.sessions_list_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSessionsList();
    }

    @Override
    public void onStart() {
        super.onStart();
        loadSessions();
    }

    private void initSessionsList() {
        sessionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty. A click looks up the session at the clicked position and skips
        // it when getSession returns null.
        sessionsAdapter = new SessionsAdapter(new ArrayList<>(), (view, position) -> {
            Session session = sessionsAdapter.getSession(position);
            if (session != null) {
                deleteSession(session, position);
            }
        });
        sessionsList.setAdapter(sessionsAdapter);
    }

    private void setSessionsList(List<Session> sessions) {
        // Sorts the caller's list in place, then gives the adapter a new list holding the same
        // sessions.
        Collections.sort(sessions, new SessionComparator());
        sessionsAdapter.setSessionsList(new ArrayList<>(sessions));
    }

    @Override
    public void showProgress(boolean isShown) {
        // Uses GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        progressView.setVisibility(isShown ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean isProgressShown() {
        return progressView.getVisibility() == View.VISIBLE;
    }

    private void loadSessions() {
        // Called from onStart, so each return to the screen refetches. This fragment is passed as
        // the progress owner for the load.
        getTasksManager().subscribe(
                RxUtilKt.async(getLoadSessionTask()),
                new LoadSessionsSubscriber(getContext(), this),
                "loadSessions");
    }

    private Single<List<Session>> getLoadSessionTask() {
        // The network call runs when the Single is subscribed, not when this method is called.
        return Single.fromCallable(() -> {
            CloudRestClient cloudRestClient = new CloudRestClient(requireContext());
            return DtoToEntityKt.convertToSessions(cloudRestClient.getUserTokens());
        });
    }

    private void deleteSession(Session session, int position) {
        getTasksManager().subscribe(
                RxUtilKt.async(Completable.fromAction(() -> {
                    CloudRestClient cloudRestClient = new CloudRestClient(getContext());
                    cloudRestClient.deleteUserToken(session.getId());
                })),
                new DeleteSessionSubscriber(getContext(), position),
                "deleteSession");
    }

    private void removeSessionFromList(Session session) {
        // Matches by id instead of reusing the click position, so a reload or another removal
        // during the request cannot remove the wrong row. Only the first match is removed.
        for (int i = 0; i < sessionsAdapter.getItemCount(); i++) {
            Session item = sessionsAdapter.getSession(i);
            if (item != null && Objects.equals(item.getId(), session.getId())) {
                sessionsAdapter.removeSession(i);
                return;
            }
        }
    }

    private class LoadSessionsSubscriber extends AppSubscriber<List<Session>> {
        LoadSessionsSubscriber(Context context, ProgressBarOwner progressBarOwner) {
            super(context, progressBarOwner, true);
        }

        @Override
        public void onNext(List<Session> sessions) {
            super.onNext(sessions);
            setSessionsList(sessions);
        }
    }

    private class DeleteSessionSubscriber extends AppSubscriber<Void> {
        private final Session session;

        DeleteSessionSubscriber(Context context, int position) {
            super(context, null, true);
            // Captured at construction time; if this is null, nothing is removed on completion.
            this.session = sessionsAdapter.getSession(position);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            if (session != null) {
                removeSessionFromList(session);
            }
        }
    }
}
