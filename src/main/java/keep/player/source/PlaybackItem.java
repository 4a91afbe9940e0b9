package keep.player.source;

/**
 * 播放条目接口
 * 定义单个可播放项的基本信息。
 */
public interface PlaybackItem {

    /**
     * 获取媒体名称
     */
    String getName();

    /**
     * 获取播放连接
     */
    String getUrl();

    /**
     * 获取媒体时长
     */
    int getDuration();

    /**
     * 获取封面图地址
     */
    String getCover();

    /**
     * 获取当前条目在源中的索引
     */
    int getIndex();

    /**
     * 获取字幕地址
     */
    String getSubtitle();
}
