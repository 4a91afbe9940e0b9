// Stand-in for the Lancet AOP library's annotation (a Gradle weaving plugin that no registry
// serves): it marks a hook method with the class whose calls it replaces; no weaving runs in this build.
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface TargetClass {
    String value();
}
