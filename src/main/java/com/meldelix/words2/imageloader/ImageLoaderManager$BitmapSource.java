package com.meldelix.words2.imageloader;

/**
 * Tag on a reused view naming the word bitmap it should show, so a late result for another word is
 * not put into it.
 */
final class ImageLoaderManager$BitmapSource {
    final ImageLoaderManager manager;
    private final int wordId;
    private final int wordScore;
    private final String themeName;

    ImageLoaderManager$BitmapSource(ImageLoaderManager manager, String word, int wordScore, String themeName) {
        this.manager = manager;
        this.wordId = word.hashCode();
        this.wordScore = wordScore;
        this.themeName = themeName;
    }

    int getWordId() {
        return wordId;
    }

    int getWordScore() {
        return wordScore;
    }

    String getThemeName() {
        return themeName;
    }
}
