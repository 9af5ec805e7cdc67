/*
 * An Activity subclass that adds no members or overrides.
 */
package cn.sj.soft;

import android.app.Activity;

public class MainActivity2 extends Activity{
  
}
