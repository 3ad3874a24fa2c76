package app.live2d;

import java.util.Map;

import mh.d;
import mh.e_2;

public interface LAppDelegateListener {
   /**
    * Read once per drawn frame; the result goes to the view's model update.
    */
   @e_2
   Map<String,Float> getParameters();

   void onModelChanged(int index);

   void onPlayComplete();

   public static final class DefaultImpls {
      public static void onModelChanged(@d LAppDelegateListener listener, int index) {
      }
   }
}
