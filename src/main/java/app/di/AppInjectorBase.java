package app.di;

import welcome.WelcomeEntryPoint;
import app.credit.ui.CreditUiEntryPoint;
import app.credit.ui.CreditUiInjector;
import app.base.BaseEntryPoint;
import app.hilt.entry.CheckPriceEntryPoint;
import app.hilt.entry.CodApplyEntryPoint;
import app.hilt.entry.CompensationEntryPoint;
import app.service.ServiceBinder;
import app.activity.ActivityInjectorComponent;
import app.host.HostEntryPoint;
import app.user.AddressListComponent;
import app.user.SettingComponent;
import app.user.WarehouseComponent;
import app.lifecycle.ViewComponentEntryPoint;
import com.beldalio.express.launcher.index.LoginActivityEntryPoint;
import com.velmebex.common.activity.delivery.BatchPrintOrderEntryPoint;
import com.velmebex.common.activity.delivery.CallCourierEntryPoint;
import com.velmebex.common.activity.delivery.DeliveryEntryPoint;
import com.velmebex.common.activity.delivery.IssueOrderEntryPoint;
import com.velmebex.common.activity.delivery.OrderHistoryEntryPoint;
import com.velmebex.common.activity.delivery.PrintOrderEntryPoint;
import com.velmebex.common.advertisement.AdvertisementEntryPoint;
import com.velmebex.common.invoice.InvoiceActivityEntryPoint;
import com.velmebex.common.invoice.fh.FhInvoiceActivityEntryPoint;
import com.velmebex.common.receipt.ElectronicReceiptActivityEntryPoint;
import com.velmebex.express.itemtype.ItemTypeActivityEntryPoint;
import com.velmebex.express.location.RequestLocationPermissionActivityEntryPoint;
import com.velmebex.express.main.ui.BMainActivityEntryPoint;
import com.velmebex.express.main.ui.UserMainActivityEntryPoint;
import com.velmebex.express.parcel.query.ui.ParcelQueryActivityInjector;
import com.velmebex.express.placeorder.FillOrderActivityEntryPoint;
import com.velmebex.express.printer.ui.PrintMainActivityEntryPoint;
import com.velmebex.express.suggestion.SuggestionShellActivity_GeneratedInjector;
import com.velmebex.express.ui.MaterialOrderActivityEntryPoint;
import dagger.hilt.android.internal.managers.i_2;

/**
 * Base of the component that serves the activity injectors.
 */
public abstract class AppInjectorBase implements WelcomeEntryPoint,
                                          LoginActivityEntryPoint,
                                          BatchPrintOrderEntryPoint,
                                          CallCourierEntryPoint,
                                          DeliveryEntryPoint,
                                          IssueOrderEntryPoint,
                                          OrderHistoryEntryPoint,
                                          PrintOrderEntryPoint,
                                          CheckPriceEntryPoint,
                                          CodApplyEntryPoint,
                                          CompensationEntryPoint,
                                          AddressListComponent,
                                          SettingComponent,
                                          WarehouseComponent,
                                          AdvertisementEntryPoint,
                                          ActivityInjectorComponent,
                                          InvoiceActivityEntryPoint,
                                          FhInvoiceActivityEntryPoint,
                                          ElectronicReceiptActivityEntryPoint,
                                          CreditUiEntryPoint,
                                          CreditUiInjector,
                                          HostEntryPoint,
                                          BaseEntryPoint,
                                          ItemTypeActivityEntryPoint,
                                          RequestLocationPermissionActivityEntryPoint,
                                          BMainActivityEntryPoint,
                                          UserMainActivityEntryPoint,
                                          ParcelQueryActivityInjector,
                                          FillOrderActivityEntryPoint,
                                          PrintMainActivityEntryPoint,
                                          SuggestionShellActivity_GeneratedInjector,
                                          MaterialOrderActivityEntryPoint,
                                          ViewComponentEntryPoint,
                                          i_2,
                                          ServiceBinder {
}
