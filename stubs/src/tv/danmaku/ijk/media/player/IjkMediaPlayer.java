// Stand-in for ijkplayer's native IjkMediaPlayer (libijkplayer and its FFmpeg are not to be had):
// it plays through the platform's player, like AndroidMediaPlayer.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer extends AndroidMediaPlayer {
}
