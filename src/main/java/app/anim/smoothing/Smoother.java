/*
 * Single-channel version of the same easing: each update moves current a fraction speed of the way
 * to target, returning true while it is still more than threshold away and otherwise snapping to
 * target and returning false.
 */
package app.anim.smoothing;

/**
 * 单通道平滑器
 */
public class Smoother {
    public float speed = 0.01F; //移动的速度
    public float threshold = 0.001F; //阈值
    public float current = 0.0F; //当前值
    public float target = 0.0F; //目标值
    public boolean instant = false;

    public Smoother(float speed, float threshold) {
      this.speed = speed;
      this.threshold = threshold;
    }

    public void snapToTarget() {
      this.current = this.target;
    }

    public float getCurrent() {
      return this.current;
    }

    public void setTarget(float target) {
      this.target = target;
    }

    public boolean update() {
      if (instant) {
        this.current = this.target;
        return false;
      }
      float previousCurrent = this.current;
      float newCurrent = previousCurrent + (this.target - previousCurrent) * speed;

      // A step that changes nothing, such as speed zero or a gap below float precision, snaps to
      // target so the caller's loop ends.
      if (previousCurrent == newCurrent) {
        this.current = this.target;
        return false;
      }
      this.current = newCurrent;

      if (Math.abs(target - newCurrent) > threshold) {
        return true;
      } else {
        this.current = target;
        return false;
      }
    }
}
