/*
 * Declares no methods, so nothing is required of an implementer.
 */
package kaix.mfsyj.linterfaces;

public interface MLLIPlayAudio {
}
