/*
 * Callbacks the delegate makes to its owner: parameters read each frame, model switches and
 * finished motions.
 */
package app.live2d;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LAppDelegateListener {
   @Nullable
   Map<String,Float> getParameters();

   void onModelChanged(int index);

   void onPlayComplete();

   /**
    * Holds a no-op onModelChanged that takes the listener explicitly.
    */
   public static final class DefaultImpls {
      public static void onModelChanged(@NotNull LAppDelegateListener listener, int index) {
      }
   }
}
