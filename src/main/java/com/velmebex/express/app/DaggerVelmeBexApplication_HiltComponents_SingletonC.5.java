package com.velmebex.express.app;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.beldalio.express.launcher.WelcomeFragment;
import com.beldalio.express.launcher.api.impl.LauncherApiImpl;
import com.beldalio.express.launcher.index.AppIndexFragment;
import com.velmebex.common.CodApplyFragment;
import com.velmebex.common.DeliveryFragment;
import com.velmebex.common.HomeFragment;
import com.velmebex.common.HomeFragment_MembersInjector;
import com.velmebex.common.TypeAndWeightFragment;
import com.velmebex.common.advertisement.AdvertisementFragment;
import com.velmebex.common.call.CallCourierFragment;
import com.velmebex.common.call.ServicePointFragment;
import com.velmebex.common.estimate.StandardPriceFragment;
import com.velmebex.common.invoice.EditInvoiceFragment;
import com.velmebex.common.invoice.InvoiceApplyFragment;
import com.velmebex.common.invoice.InvoiceTitleFragment;
import com.velmebex.common.receipt.ElectronicReceiptFragment;
import com.velmebex.common.record.MyParcelListFragment;
import com.velmebex.creditpay.authentication.AuthenticationFragment;
import com.velmebex.creditpay.authentication.BiopsyFragment;
import com.velmebex.creditpay.authentication.FirstStepFragment;
import com.velmebex.creditpay.authentication.SecondStepFragment;
import com.velmebex.creditpay.authentication.ThirdStepFragment;
import com.velmebex.creditpay.bill.BillDetailedFragment;
import com.velmebex.creditpay.bill.CreditBillFragment;
import com.velmebex.creditpay.bill.CreditPayBillFragment;
import com.velmebex.creditpay.bill.HistoryCreditBillFragment;
import com.velmebex.creditpay.bill.MonthBillFragment;
import com.velmebex.creditpay.bill.OverdueBillFragment;
import com.velmebex.creditpay.home.CreditPayHomeFragment;
import com.velmebex.creditpay.impl.FcpCacheApiImpl;
import com.velmebex.creditpay.impl.FcpForeignApiImpl;
import com.velmebex.creditpay.repayment.RepaymentCode711Fragment;
import com.velmebex.creditpay.repayment.RepaymentCodeFragment;
import com.velmebex.creditpay.repayment.RepaymentFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentCreditFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentDetailFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentRepaymentFragment;
import com.velmebex.creditpay.repayment.instalment.InstalmentSuccessFragment;
import com.velmebex.creditpay.repayment.instalment.SelectInstalmentFragment;
import com.velmebex.creditpay.repayment.record.InstalmentRecordDetailFragment;
import com.velmebex.creditpay.repayment.record.InstalmentRecordFragment;
import com.velmebex.creditpay.result.FcpScanResultFragment;
import com.velmebex.creditpay.result.RepaymentSuccessFragment;
import com.velmebex.enterpriseuser.fill.BFillFragment;
import com.velmebex.enterpriseuser.fill.BaseFillFeeCalcFragment;
import com.velmebex.enterpriseuser.fill.BaseFillFragment;
import com.velmebex.enterpriseuser.fill.FillFragment;
import com.velmebex.enterpriseuser.main.BDeliveryFragment;
import com.velmebex.enterpriseuser.main.BDeliveryIndexFragment;
import com.velmebex.enterpriseuser.main.BHomeFragment;
import com.velmebex.enterpriseuser.main.BIDBarcodeFragment;
import com.velmebex.enterpriseuser.receiveradderess.AddReceiverFragment;
import com.velmebex.enterpriseuser.receiveradderess.AddressFillFragment;
import com.velmebex.enterpriseuser.record.KAParcelHomeFragment;
import com.velmebex.enterpriseuser.set.KAMineHomeFragment;
import com.velmebex.enterpriseuser.set.KAMineHomeFragment_MembersInjector;
import com.velmebex.express.impl.MaterialActionImpl;
import com.velmebex.express.login.api.impl.LoginApiImpl;
import com.velmebex.express.main.CDeliveryIndexFragment;
import com.velmebex.express.main.DeliveryIndexFragment_MembersInjector;
import com.velmebex.express.main.MineHomeFragment;
import com.velmebex.express.main.MineHomeFragment_MembersInjector;
import com.velmebex.express.main.ui.BMainActivity;
import com.velmebex.express.main.ui.BMainActivity_MembersInjector;
import com.velmebex.express.main.ui.MainActivity;
import com.velmebex.express.main.ui.MainActivity_MembersInjector;
import com.velmebex.express.main.ui.UserMainActivity;
import com.velmebex.express.parcel.query.api.impl.ParcelQueryApiImpl;
import com.velmebex.express.record.ParcelHomeFragment;
import com.velmebex.express.session.SessionModule_ProvideSessionApiFactory;
import com.velmebex.split.ThViewVisibilitySwitch;
import dagger.internal.Preconditions;

/**
 * Application-level component. Activity, fragment and view components below keep a reference to it
 * and get userCacheService() and schemeServiceImpl() from it.
 */
public final class DaggerVelmeBexApplication_HiltComponents_SingletonC
    extends VelmeBexApplication_HiltComponents.SingletonC {
  /**
   * Points at this same instance. Nested components are handed this reference as their root.
   */
  private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Component for the activity-retained scope. It holds its singleton parent so that child
   * components can reach application bindings.
   */
  private static final class ActivityRetainedCImpl extends VelmeBexApplication_HiltComponents.ActivityRetainedC {
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

    /**
     * Activity-scoped component. It performs member injection for the three main activities and
     * the fragment instances they hold.
     */
    private static final class ActivityCImpl extends VelmeBexApplication_HiltComponents.ActivityC {
      private final ActivityCImpl activityCImpl = this;

      private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Each new XxxImpl() here gives this fragment its own object, not shared with other targets.
       * Only the two singletonC calls come from the application component. Adding a member to
       * HomeFragment means adding its call here and in injectBHomeFragment.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        HomeFragment_MembersInjector.injectMParcelQueryApi(instance, new ParcelQueryApiImpl());
        HomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        HomeFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        HomeFragment_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
        HomeFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
        return instance;
      }

      /**
       * Shares DeliveryIndexFragment_MembersInjector with injectBDeliveryIndexFragment, so both
       * fragments receive the same three members. Change both together.
       */
      private CDeliveryIndexFragment injectCDeliveryIndexFragment(CDeliveryIndexFragment instance) {
        DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
        return instance;
      }

      /**
       * MineHomeFragment gets both credit-pay APIs. KAMineHomeFragment gets only the cache API, so
       * code shared between them cannot rely on a foreign API being set on the KA variant.
       */
      private MineHomeFragment injectMineHomeFragment(MineHomeFragment instance) {
        MineHomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        MineHomeFragment_MembersInjector.injectFcpForeignApi(instance, new FcpForeignApiImpl());
        MineHomeFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
        return instance;
      }

      /**
       * Uses HomeFragment_MembersInjector, not an injector of its own. BHomeFragment therefore
       * receives the same five members as HomeFragment, each a fresh instance apart from the two
       * singletonC services.
       */
      private BHomeFragment injectBHomeFragment(BHomeFragment instance) {
        HomeFragment_MembersInjector.injectMParcelQueryApi(instance, new ParcelQueryApiImpl());
        HomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        HomeFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        HomeFragment_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
        HomeFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
        return instance;
      }

      /**
       * Same injector and member set as injectCDeliveryIndexFragment. The two methods must stay in
       * step.
       */
      private BDeliveryIndexFragment injectBDeliveryIndexFragment(BDeliveryIndexFragment instance) {
        DeliveryIndexFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        DeliveryIndexFragment_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        DeliveryIndexFragment_MembersInjector.injectMaterialActionApi(instance, new MaterialActionImpl());
        return instance;
      }

      /**
       * Only two members are injected. No ParcelQueryApi, visibility switch or FcpForeignApi
       * reaches this fragment.
       */
      private KAMineHomeFragment injectKAMineHomeFragment(KAMineHomeFragment instance) {
        KAMineHomeFragment_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        KAMineHomeFragment_MembersInjector.injectFcpCacheApi(instance, new FcpCacheApiImpl());
        return instance;
      }

      /**
       * Runs every MainActivity injection first and then the BMainActivity ones. As a result, each
       * injection requests eight tab fragments: four customer-side and four B-side.
       */
      private BMainActivity injectBMainActivity2(BMainActivity instance) {
        MainActivity_MembersInjector.injectParcelQueryApi(instance, new ParcelQueryApiImpl());
        MainActivity_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
        MainActivity_MembersInjector.injectLoginApi(instance, new LoginApiImpl());
        MainActivity_MembersInjector.injectLauncherApi(instance, new LauncherApiImpl());
        MainActivity_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        // The session API comes from a static factory call. No session object is held by this
        // component.
        MainActivity_MembersInjector.injectSessionApi(instance,
            SessionModule_ProvideSessionApiFactory.provideSessionApi());
        MainActivity_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        // The four tab fragments are requested on every activity injection, not reused from an
        // earlier one.
        MainActivity_MembersInjector.injectHomeFragment(instance, homeFragment());
        MainActivity_MembersInjector.injectDeliverFragment(instance, cDeliveryIndexFragment());
        MainActivity_MembersInjector.injectRecordFragment(instance, new ParcelHomeFragment());
        MainActivity_MembersInjector.injectMineFragment(instance, mineHomeFragment());
        // The BMainActivity calls run after the MainActivity calls. Where they set a member that
        // both injectors share, the B-side fragment is the value left in place.
        BMainActivity_MembersInjector.injectHomeFragment(instance, bHomeFragment());
        BMainActivity_MembersInjector.injectDeliverFragment(instance, bDeliveryIndexFragment());
        // A new KAParcelHomeFragment is made with no member injection, just as ParcelHomeFragment
        // is in the MainActivity calls.
        BMainActivity_MembersInjector.injectRecordFragment(instance, new KAParcelHomeFragment());
        BMainActivity_MembersInjector.injectMineFragment(instance, kAMineHomeFragment());
        return instance;
      }

      /**
       * Identical to the MainActivity part of injectBMainActivity2 and to injectUserMainActivity2.
       * A new MainActivity member has to be added to all three.
       */
      private MainActivity injectMainActivity2(MainActivity instance) {
        MainActivity_MembersInjector.injectParcelQueryApi(instance, new ParcelQueryApiImpl());
        MainActivity_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
        MainActivity_MembersInjector.injectLoginApi(instance, new LoginApiImpl());
        MainActivity_MembersInjector.injectLauncherApi(instance, new LauncherApiImpl());
        MainActivity_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        MainActivity_MembersInjector.injectSessionApi(instance,
            SessionModule_ProvideSessionApiFactory.provideSessionApi());
        MainActivity_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        MainActivity_MembersInjector.injectHomeFragment(instance, homeFragment());
        MainActivity_MembersInjector.injectDeliverFragment(instance, cDeliveryIndexFragment());
        MainActivity_MembersInjector.injectRecordFragment(instance, new ParcelHomeFragment());
        MainActivity_MembersInjector.injectMineFragment(instance, mineHomeFragment());
        return instance;
      }

      /**
       * UserMainActivity is injected through MainActivity_MembersInjector only, so it gets exactly
       * the MainActivity members and no extra ones.
       */
      private UserMainActivity injectUserMainActivity2(UserMainActivity instance) {
        MainActivity_MembersInjector.injectParcelQueryApi(instance, new ParcelQueryApiImpl());
        MainActivity_MembersInjector.injectSchemeService(instance, singletonC.schemeServiceImpl());
        MainActivity_MembersInjector.injectLoginApi(instance, new LoginApiImpl());
        MainActivity_MembersInjector.injectLauncherApi(instance, new LauncherApiImpl());
        MainActivity_MembersInjector.injectUserCacheService(instance, singletonC.userCacheService());
        MainActivity_MembersInjector.injectSessionApi(instance,
            SessionModule_ProvideSessionApiFactory.provideSessionApi());
        MainActivity_MembersInjector.injectVisibilitySwitch(instance, new ThViewVisibilitySwitch());
        MainActivity_MembersInjector.injectHomeFragment(instance, homeFragment());
        MainActivity_MembersInjector.injectDeliverFragment(instance, cDeliveryIndexFragment());
        MainActivity_MembersInjector.injectRecordFragment(instance, new ParcelHomeFragment());
        MainActivity_MembersInjector.injectMineFragment(instance, mineHomeFragment());
        return instance;
      }

      /**
       * View-scoped component. It provides nothing of its own; it only carries its parents.
       */
      private static final class ViewCI extends VelmeBexApplication_HiltComponents.ViewC {
        /**
         * viewParam is accepted but not stored, so nothing in this component can depend on the
         * view.
         */
        private ViewCI(
            DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl,
            View viewParam) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Self-reference kept alongside the parent references.
         */
        private final ViewCI viewCI = this;

      }

      /**
       * Builder for ViewCI. view() must be called with a non-null View before build().
       */
      private static final class ViewCBuilder implements VelmeBexApplication_HiltComponents.ViewC.Builder {
        @Override
        public ViewCBuilder view(View view) {
          // Throws NullPointerException on a null view, so the builder never holds null after a
          // successful call.
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public VelmeBexApplication_HiltComponents.ViewC build() {
          // Throws IllegalStateException if view() was never called. Reusing the builder after one
          // view() call builds again with that same view.
          Preconditions.checkBuilderRequirement(view, View.class);
          // The child shares this builder's parents. It does not get new copies.
          return new ViewCI(singletonC, activityRetainedCImpl, activityCImpl, view);
        }

        private View view;

        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private ViewCBuilder(
            DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }
      }

      /**
       * Fragment-scoped component. Every inject method here is the entry point for one fragment
       * type. fragmentParam is not stored.
       */
      private static final class FragmentCI extends VelmeBexApplication_HiltComponents.FragmentC {
        private FragmentCI(
            DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC,
            ActivityRetainedCImpl activityRetainedCImpl,
            ActivityCImpl activityCImpl,
            Fragment fragmentParam) {
          this.singletonC = singletonC;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.activityCImpl = activityCImpl;
        }

        /**
         * Entry points with a body hand the fragment to a private injectXxx2 method. Those with an
         * empty body inject nothing, so such fragments must not expect any injected member to be
         * set.
         */
        @Override
        public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
          injectWelcomeFragment2(welcomeFragment);
        }

        @Override
        public void injectAppIndexFragment(AppIndexFragment appIndexFragment) {
          injectAppIndexFragment2(appIndexFragment);
        }

        @Override
        public void injectCodApplyFragment(CodApplyFragment codApplyFragment) {
          injectCodApplyFragment2(codApplyFragment);
        }

        @Override
        public void injectDeliveryFragment(DeliveryFragment deliveryFragment) {
          injectDeliveryFragment2(deliveryFragment);
        }

        @Override
        public void injectHomeFragment(HomeFragment homeFragment) {
          injectHomeFragment2(homeFragment);
        }

        @Override
        public void injectTypeAndWeightFragment(TypeAndWeightFragment typeAndWeightFragment) {
          injectTypeAndWeightFragment2(typeAndWeightFragment);
        }

        @Override
        public void injectAdvertisementFragment(AdvertisementFragment advertisementFragment) {
          injectAdvertisementFragment2(advertisementFragment);
        }

        @Override
        public void injectCallCourierFragment(CallCourierFragment callCourierFragment) {
          injectCallCourierFragment2(callCourierFragment);
        }

        @Override
        public void injectServicePointFragment(ServicePointFragment servicePointFragment) {
          injectServicePointFragment2(servicePointFragment);
        }

        @Override
        public void injectStandardPriceFragment(StandardPriceFragment standardPriceFragment) {
          injectStandardPriceFragment2(standardPriceFragment);
        }

        /**
         * No members are injected for the invoice fragments. The call is a no-op.
         */
        @Override
        public void injectEditInvoiceFragment(EditInvoiceFragment editInvoiceFragment) {
        }

        @Override
        public void injectInvoiceApplyFragment(InvoiceApplyFragment invoiceApplyFragment) {
        }

        @Override
        public void injectInvoiceTitleFragment(InvoiceTitleFragment invoiceTitleFragment) {
        }

        /**
         * No-op: nothing is injected into ElectronicReceiptFragment.
         */
        @Override
        public void injectElectronicReceiptFragment(
            ElectronicReceiptFragment electronicReceiptFragment) {
        }

        @Override
        public void injectMyParcelListFragment(MyParcelListFragment myParcelListFragment) {
          injectMyParcelListFragment2(myParcelListFragment);
        }

        /**
         * All credit-pay authentication steps are no-ops here. Only CreditPayHomeFragment among
         * the credit-pay screens goes through an injector.
         */
        @Override
        public void injectAuthenticationFragment(AuthenticationFragment authenticationFragment) {
        }

        @Override
        public void injectBiopsyFragment(BiopsyFragment biopsyFragment) {
        }

        @Override
        public void injectFirstStepFragment(FirstStepFragment firstStepFragment) {
        }

        @Override
        public void injectSecondStepFragment(SecondStepFragment secondStepFragment) {
        }

        @Override
        public void injectThirdStepFragment(ThirdStepFragment thirdStepFragment) {
        }

        /**
         * The bill screens receive no injected members.
         */
        @Override
        public void injectBillDetailedFragment(BillDetailedFragment billDetailedFragment) {
        }

        @Override
        public void injectCreditBillFragment(CreditBillFragment creditBillFragment) {
        }

        @Override
        public void injectCreditPayBillFragment(CreditPayBillFragment creditPayBillFragment) {
        }

        @Override
        public void injectHistoryCreditBillFragment(
            HistoryCreditBillFragment historyCreditBillFragment) {
        }

        @Override
        public void injectMonthBillFragment(MonthBillFragment monthBillFragment) {
        }

        @Override
        public void injectOverdueBillFragment(OverdueBillFragment overdueBillFragment) {
        }

        /**
         * The only credit-pay fragment entry point that performs injection.
         */
        @Override
        public void injectCreditPayHomeFragment(CreditPayHomeFragment creditPayHomeFragment) {
          injectCreditPayHomeFragment2(creditPayHomeFragment);
        }

        /**
         * The repayment and instalment entry points from here down to
         * injectRepaymentSuccessFragment are all no-ops.
         */
        @Override
        public void injectRepaymentCode711Fragment(
            RepaymentCode711Fragment repaymentCode711Fragment) {
        }

        @Override
        public void injectRepaymentCodeFragment(RepaymentCodeFragment repaymentCodeFragment) {
        }

        @Override
        public void injectRepaymentFragment(RepaymentFragment repaymentFragment) {
        }

        @Override
        public void injectInstalmentCreditFragment(
            InstalmentCreditFragment instalmentCreditFragment) {
        }

        @Override
        public void injectInstalmentDetailFragment(
            InstalmentDetailFragment instalmentDetailFragment) {
        }

        @Override
        public void injectInstalmentRepaymentFragment(
            InstalmentRepaymentFragment instalmentRepaymentFragment) {
        }

        @Override
        public void injectInstalmentSuccessFragment(
            InstalmentSuccessFragment instalmentSuccessFragment) {
        }

        @Override
        public void injectSelectInstalmentFragment(
            SelectInstalmentFragment selectInstalmentFragment) {
        }

        @Override
        public void injectInstalmentRecordDetailFragment(
            InstalmentRecordDetailFragment instalmentRecordDetailFragment) {
        }

        @Override
        public void injectInstalmentRecordFragment(
            InstalmentRecordFragment instalmentRecordFragment) {
        }

        @Override
        public void injectFcpScanResultFragment(FcpScanResultFragment fcpScanResultFragment) {
        }

        @Override
        public void injectRepaymentSuccessFragment(
            RepaymentSuccessFragment repaymentSuccessFragment) {
        }

        /**
         * All four fill fragments, including the two base classes, have their own delegate
         * methods. Each type is injected through its own path.
         */
        @Override
        public void injectBFillFragment(BFillFragment bFillFragment) {
          injectBFillFragment2(bFillFragment);
        }

        @Override
        public void injectBaseFillFeeCalcFragment(BaseFillFeeCalcFragment baseFillFeeCalcFragment) {
          injectBaseFillFeeCalcFragment2(baseFillFeeCalcFragment);
        }

        @Override
        public void injectBaseFillFragment(BaseFillFragment baseFillFragment) {
          injectBaseFillFragment2(baseFillFragment);
        }

        @Override
        public void injectFillFragment(FillFragment fillFragment) {
          injectFillFragment2(fillFragment);
        }

        /**
         * BDeliveryFragment goes through its own delegate, separate from the common
         * DeliveryFragment path above.
         */
        @Override
        public void injectBDeliveryFragment(BDeliveryFragment bDeliveryFragment) {
          injectBDeliveryFragment2(bDeliveryFragment);
        }

        @Override
        public void injectBDeliveryIndexFragment(BDeliveryIndexFragment bDeliveryIndexFragment) {
          injectBDeliveryIndexFragment2(bDeliveryIndexFragment);
        }

        @Override
        public void injectBHomeFragment(BHomeFragment bHomeFragment) {
          injectBHomeFragment2(bHomeFragment);
        }

        @Override
        public void injectBIDBarcodeFragment(BIDBarcodeFragment bIDBarcodeFragment) {
          injectBIDBarcodeFragment2(bIDBarcodeFragment);
        }

        /**
         * The receiver address fragments receive no injected members.
         */
        @Override
        public void injectAddReceiverFragment(AddReceiverFragment addReceiverFragment) {
        }

        @Override
        public void injectAddressFillFragment(AddressFillFragment addressFillFragment) {
        }

        private final DaggerVelmeBexApplication_HiltComponents_SingletonC singletonC;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Self-reference kept alongside the parent references.
         */
        private final FragmentCI fragmentCI = this;
      }
    }
  }
}
