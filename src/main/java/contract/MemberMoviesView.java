/*
 * Receives the member movie list, or an error signal when it cannot be loaded.
 */
package contract;

import com.calrerex.skits.model.response.MemberMoviesListResponse;

import n1.BaseView;

public interface MemberMoviesView extends BaseView {
    void showMemberMovies(MemberMoviesListResponse response);

    void onMemberMoviesError();
}
