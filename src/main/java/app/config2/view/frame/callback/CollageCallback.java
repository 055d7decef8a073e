package app.config2.view.frame.callback;

/** Progress of a collage / frame layout being set up and edited. */
public interface CollageCallback {
    void onInit();

    void onValueChanged(float value);

    void onTemplateChanged(boolean hasTemplates);

    void onComplete();
}
