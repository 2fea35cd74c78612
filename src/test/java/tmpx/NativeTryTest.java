package tmpx;
import android.graphics.*;
import android.widget.TextView;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import java.io.*;
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NativeTryTest {
  @Test public void draw() throws Exception {
    TextView t = new TextView(RuntimeEnvironment.getApplication());
    t.setText("Hello PNG"); t.setTextSize(40); t.setBackgroundColor(Color.YELLOW);
    t.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
    t.layout(0,0,400,200);
    Bitmap b = Bitmap.createBitmap(400,200,Bitmap.Config.ARGB_8888);
    t.draw(new Canvas(b));
    try (FileOutputStream o = new FileOutputStream("target/native-try.png")) { b.compress(Bitmap.CompressFormat.PNG,100,o); }
    System.out.println("PIXEL " + Integer.toHexString(b.getPixel(2,2)));
  }
}
