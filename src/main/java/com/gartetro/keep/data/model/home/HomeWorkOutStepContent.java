/*
 * Holds one step record: an _id, four int fields named fpergroup, fgroup, mpergroup and mgroup, an
 * exercise string and a name. The class is Serializable and has value semantics: equals and
 * hashCode both cover all seven fields, and toString prints them through the getters, so null
 * strings show as null.
 */
package com.gartetro.keep.data.model.home;

import java.io.Serializable;

public class HomeWorkOutStepContent implements Serializable {
	private String _id;
	private int fpergroup;
	private int fgroup;
	private int mpergroup;
	private int mgroup;
	private String exercise;
	private String name;

	/**
	 * The only constructor, and it assigns nothing, so the ints start at 0 and the strings at null
	 * until setters run; two fresh instances are therefore equal.
	 */
	public HomeWorkOutStepContent() {
	}

	@Override
	public String toString() {
		return "HomeWorkOutStepContent(_id=" + this.get_id() + ", fpergroup=" + this.getFpergroup() + ", fgroup=" + this.getFgroup() + ", mpergroup=" + this.getMpergroup() + ", mgroup=" + this.getMgroup() + ", exercise=" + this.getExercise() + ", name=" + this.getName() + ")";
	}

	public boolean canEqual(Object other) {
		return other instanceof HomeWorkOutStepContent;
	}

	/**
	 * After identity, type and canEqual checks, compares _id null-safely, then the four ints, then
	 * exercise and name, stopping at the first difference; two null strings count as equal, but
	 * null and an empty string do not.
	 */
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		} else if (!(o instanceof HomeWorkOutStepContent)) {
			return false;
		} else {
			HomeWorkOutStepContent other = (HomeWorkOutStepContent)o;
			if (!other.canEqual(this)) {
				return false;
			} else {
				Object this$_id = this.get_id();
				Object other$_id = other.get_id();
				if (this$_id == null) {
					if (other$_id != null) {
						return false;
					}
				} else if (!this$_id.equals(other$_id)) {
					return false;
				}

				if (this.getFpergroup() != other.getFpergroup()) {
					return false;
				} else if (this.getFgroup() != other.getFgroup()) {
					return false;
				} else if (this.getMpergroup() != other.getMpergroup()) {
					return false;
				} else if (this.getMgroup() != other.getMgroup()) {
					return false;
				} else {
					Object this$exercise = this.getExercise();
					Object other$exercise = other.getExercise();
					if (this$exercise == null) {
						if (other$exercise != null) {
							return false;
						}
					} else if (!this$exercise.equals(other$exercise)) {
						return false;
					}

					Object this$name = this.getName();
					Object other$name = other.getName();
					if (this$name == null) {
						if (other$name != null) {
							return false;
						}
					} else if (!this$name.equals(other$name)) {
						return false;
					}

					return true;
				}
			}
		}
	}

	/**
	 * Seeds with 1 and for each field multiplies by 59 and adds its hash, 0 for a null string and
	 * the raw value for an int; for a fresh instance the first steps are 1*59+0 = 59, then 59*59+0
	 * = 3481. The int arithmetic wraps silently on overflow, and the field set matches equals, so
	 * equal objects hash equally.
	 */
	public int hashCode() {
		int result = 1;
		Object $_id = this.get_id();
		result = result * 59 + ($_id == null ? 0 : $_id.hashCode());
		result = result * 59 + this.getFpergroup();
		result = result * 59 + this.getFgroup();
		result = result * 59 + this.getMpergroup();
		result = result * 59 + this.getMgroup();
		Object $exercise = this.getExercise();
		result = result * 59 + ($exercise == null ? 0 : $exercise.hashCode());
		Object $name = this.getName();
		result = result * 59 + ($name == null ? 0 : $name.hashCode());
		return result;
	}

	public String get_id() {
		return this._id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public int getFpergroup() {
		return this.fpergroup;
	}

	public void setFpergroup(int fpergroup) {
		this.fpergroup = fpergroup;
	}

	public int getFgroup() {
		return this.fgroup;
	}

	public void setFgroup(int fgroup) {
		this.fgroup = fgroup;
	}

	public int getMpergroup() {
		return this.mpergroup;
	}

	public void setMpergroup(int mpergroup) {
		this.mpergroup = mpergroup;
	}

	public int getMgroup() {
		return this.mgroup;
	}

	public void setMgroup(int mgroup) {
		this.mgroup = mgroup;
	}

	public String getExercise() {
		return this.exercise;
	}

	public void setExercise(String exercise) {
		this.exercise = exercise;
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
