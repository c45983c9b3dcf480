package pelvabex.admin.quickrvisit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class SalesReportTest {

	@Test
	public void explore() throws Exception {
		Activity dash = AppFlow.dashboard();
		Activity sync = AppFlow.sync(dash, R.id.checkTotalSalesCollection, R.id.checkoutstaning);
		System.out.println("SYNC " + AppFlow.texts(sync));
		Activity svc = AppFlow.follow(AppFlow.click(dash, R.id.frame_sales_vs_collection));
		System.out.println("SVC " + svc + " " + AppFlow.texts(svc));
	}
}
