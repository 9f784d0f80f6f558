// Stand-in for EmojiCompat's MetadataRepoLoaderCallback: told the loaded font or the failure.
package app.camera;

public interface LoaderCallback {
    void onLoaded(Object font);

    void onFailed(Throwable error);
}
