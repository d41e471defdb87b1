/*
 * Process-wide player for audio clips passed as byte arrays. getInstance keeps one shared object
 * and swaps in the latest context, whose cache directory play uses. play writes the bytes to a
 * cache file, releases any previous MediaPlayer and plays the file through its descriptor, so only
 * one clip sounds at a time.
 */
package com.dorbeno.dorbeno.model;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class AudioPlayer {

    private Context context;
    private MediaPlayer player;
    private static AudioPlayer instance;

    private AudioPlayer(Context ctx) {
        this.context = ctx;
    }

    public static AudioPlayer getInstance(Context ctx) {
        if (instance == null) {
            instance = new AudioPlayer(ctx);
        } else {
            instance.context = ctx;
        }
        return instance;
    }

    public void release() {
        // Stopping only if playing, then releasing and nulling, lets play call this whether or not
        // a clip exists.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    /**
     * Null data is ignored; any I/O or player error is printed and not rethrown.
     */
    public void play(byte[] data) {
        if (data != null) {
            try {
                // cache: one file, overwritten by each clip
                File temp = new File(context.getCacheDir(), "petrova.mp3");
                temp.deleteOnExit();
                // write
                FileOutputStream fos = new FileOutputStream(temp);
                fos.write(data);
                fos.close();
                // play
                this.release();
                player = new MediaPlayer();
                FileInputStream fis = new FileInputStream(temp);
                player.setDataSource(fis.getFD());
                fis.close();
                // play
                player.prepare();
                player.start();
            } catch(Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
