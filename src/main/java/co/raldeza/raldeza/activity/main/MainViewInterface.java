/*
 * Callbacks a main screen implements for progress, empty-list and error display.
 */
package co.raldeza.raldeza.activity.main;

/**
 * Main activity view
 */
public interface MainViewInterface {
    void showProgressBar();
    void hideProgressBar();

    void showEmptyList();
    void displayError(String error);

}
