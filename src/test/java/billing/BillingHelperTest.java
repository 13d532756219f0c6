package billing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.android.billingclient.api.BillingClient;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
  @Test
  public void theStoreReportsNoPurchaseUntilATestAddsOne() {
    BillingHelper helper = new BillingHelper(Robolectric.buildActivity(Activity.class).get());
    List<Boolean> answers = new ArrayList<>();
    helper.setPurchaseCallback((owned, purchases) -> {
      answers.add(owned);
      return kotlin.Unit.INSTANCE;
    });
    helper.resume();
    ShadowLooper.idleMainLooper();
    assertEquals(List.of(false), answers);
    try {
      BillingClient.addTestPurchase("remove_ads");
      ShadowLooper.idleMainLooper();
      assertEquals(List.of(false, true), answers);
    } finally {
      BillingClient.clearTestPurchases();
      helper.pause();
    }
  }
}
