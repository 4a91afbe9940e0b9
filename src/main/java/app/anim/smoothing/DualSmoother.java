/*
 * Eases four float channels from their current values toward target values, one proportional step
 * per update call. Callers set targets, call update repeatedly while it returns true, and read the
 * current values through the getters; snapToTarget or the instant flag skip the easing. Each step
 * closes a fixed fraction speed of the remaining gap, so motion slows as it nears the target and
 * ends by snapping exactly onto it.
 */
package app.anim.smoothing;

/**
 * 四通道平滑器
 */
public class DualSmoother {
  public float speed = 0.01F; //移动的速度
  public float threshold = 0.001F; //阈值

  // 当前值
  public float currentX = 0.0F; 
  public float currentY = 0.0F; 
  public float currentZ = 0.0F; 
  public float currentW = 0.0F; 

  // 目标值
  public float targetX = 0.0F; 
  public float targetY = 0.0F; 
  public float targetZ = 0.0F; 
  public float targetW = 0.0F; 
  /**
   * When true, update copies targets to current values at once and reports no further motion.
   */
  public boolean instant = false;

  public DualSmoother(float speed, float threshold) {
    this.speed = speed;
    this.threshold = threshold;
  }


  public void snapToTarget() {
    this.currentX = this.targetX;
    this.currentY = this.targetY;
    this.currentZ = this.targetZ;
    this.currentW = this.targetW;
  }

  public float getCurrentW() {
    return this.currentW;
  }

  public float getCurrentX() {
    return this.currentX;
  }

  public float getCurrentY() {
    return this.currentY;
  }

  public float getCurrentZ() {
    return this.currentZ;
  }

  public void setTarget(float newTargetX, float newTargetY, float newTargetZ, float newTargetW) {
    this.targetX = newTargetX;
    this.targetY = newTargetZ;
    this.targetZ = newTargetY;
    this.targetW = newTargetW;
  }

  /**
   * Returns true while any channel is still more than threshold away after this step, and false
   * once all have been snapped to their targets. Example with speed 0.1: current 0 and target 1
   * give 0.1, a gap of 0.9, so it returns true.
   */
  public boolean update() {
    if (instant) {
      this.currentX = this.targetX;
      this.currentY = this.targetY;
      this.currentZ = this.targetZ;
      this.currentW = this.targetW;
      return false;
    }

    float prevCurrentX = this.currentX;
    float prevCurrentY = this.currentY;
    float prevCurrentZ = this.currentZ;
    float prevCurrentW = this.currentW;

    // 逐步接近目标值
    float newCurrentX = currentX + (targetX - currentX) * speed;
    float newCurrentY = currentY + (targetY - currentY) * speed;
    float newCurrentZ = currentZ + (targetZ - currentZ) * speed;
    float newCurrentW = currentW + (targetW - currentW) * speed;

    // 检查数值是否不再变化
    if (prevCurrentX == newCurrentX &&
            prevCurrentY == newCurrentY &&
            prevCurrentZ == newCurrentZ &&
            prevCurrentW == newCurrentW) {
      this.currentX = this.targetX;
      this.currentY = this.targetY;
      this.currentZ = this.targetZ;
      this.currentW = this.targetW;
      return false;
    }

    this.currentX = newCurrentX;
    this.currentY = newCurrentY;
    this.currentZ = newCurrentZ;
    this.currentW = newCurrentW;

    // 检查当前值是否接近目标值
    if (Math.abs(targetX - newCurrentX) > threshold || Math.abs(targetY - newCurrentY) > threshold
            || Math.abs(targetZ - newCurrentZ) > threshold || Math.abs(targetW - newCurrentW) > threshold) {
      return true; // 仍在移动中
    } else {
      this.currentX = this.targetX;
      this.currentY = this.targetY;
      this.currentZ = this.targetZ;
      this.currentW = this.targetW;
      return false; // 已接近目标值
    }
  }
}
