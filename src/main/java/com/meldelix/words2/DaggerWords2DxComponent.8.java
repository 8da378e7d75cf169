package com.meldelix.words2;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxComponent;
import com.meldelix.wwf3.auth.ui.W2AuthActivityDxModule;
import com.meldelix.words2.badge.ui.BadgeCaseDxComponent;
import com.meldelix.words2.badge.ui.BadgeCaseDxModule;
import com.meldelix.words2.chat.ChatDxComponentV2;
import com.meldelix.words2.chat.ChatDxModuleV2;
import com.meldelix.words2.ui.chat.ChatDxComponent;
import com.meldelix.words2.chat.ui.ChatDxModule;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxComponent;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDxModule;
import com.meldelix.words2.editprofile.ui.EditProfileDxComponent;
import com.meldelix.words2.editprofile.ui.EditProfileDxModule;
import com.meldelix.words2.inventory.ui.CoinBalanceDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxComponent;
import com.meldelix.words2.languageselector.ui.SettingsLanguageDxModule;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxComponent;
import com.meldelix.wwf3.launch.ui.W2LaunchActivityDxModule;
import com.meldelix.words2.myprofile.ui.ProfileViewDxComponent;
import com.meldelix.words2.myprofile.ui.ProfileViewDxModule;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxComponent;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfileDxModule;
import com.meldelix.words2.myprofile.ui.W2ProfileViewPresenterDxModule;
import com.meldelix.wwf3.protocol.W2ProtocolDxModule;
import com.meldelix.wwf3.protocol.W2UXActivityDxComponent;
import com.meldelix.words2.ui.react.FindMoreGamesDxComponent;
import com.meldelix.words2.ui.react.FindMoreGamesDxModule;
import com.meldelix.words2.ui.referrals.W2ReferralsViewDxComponent;
import com.meldelix.words2.ui.referrals.W2ReferralsViewDxModule;
import com.meldelix.words2.store.ministore.MiniStoreDxComponent;
import com.meldelix.words2.store.ministore.MiniStoreDxModule;
import com.meldelix.words2.store.PurchaseFlowDxComponent;
import com.meldelix.words2.store.ui.PurchaseFlowDxModule;
import com.meldelix.words2.store.StoreDxComponent;
import com.meldelix.words2.store.W2StoreDxModule;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewDxComponent;
import com.meldelix.words2.ui.theirprofile.TheirProfileViewDxModule;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxComponent;
import com.meldelix.words2.usernamesearch.ui.UserNameSearchDxModule;
import com.meldelix.wwf2.free.BadgeCaseComponentImpl;
import com.meldelix.wwf2.free.ChatComponentImpl;
import com.meldelix.wwf2.free.ChatV2ComponentImpl;
import com.meldelix.wwf2.free.CoinBalanceComponentImpl;
import com.meldelix.wwf2.free.EditProfileComponentImpl;
import com.meldelix.wwf2.free.FindMoreGamesComponentImpl;
import com.meldelix.wwf2.free.LoadingDialogComponentImpl;
import com.meldelix.wwf2.free.MiniStoreComponentImpl;
import com.meldelix.wwf2.free.ProfileViewComponentImpl;
import com.meldelix.wwf2.free.PurchaseFlowComponentImpl;
import com.meldelix.wwf2.free.SectionEntryYourProfileComponentImpl;
import com.meldelix.wwf2.free.SettingsLanguageComponentImpl;
import com.meldelix.wwf2.free.StoreComponentImpl;
import com.meldelix.wwf2.free.TheirProfileViewComponentImpl;
import com.meldelix.wwf2.free.UserNameSearchComponentImpl;
import com.meldelix.wwf2.free.W2AuthActivityComponentImpl;
import com.meldelix.wwf2.free.W2LaunchActivityComponentImpl;
import com.meldelix.wwf2.free.ReferralsViewComponentImpl;
import com.meldelix.wwf2.free.W2UXActivityComponentImpl;

/**
 * Each factory here hands off to a matching implementation class and passes this instance in, so
 * every child it builds is tied to this one parent. Each call builds a new object, and nothing in
 * this class is cached or reused.
 */
public final class DaggerWords2DxComponent implements Words2DxComponent {

    @Override
    public final ProfileViewDxComponent newProfileFragmentComponent(ProfileViewDxModule module,
            W2ProfileViewPresenterDxModule presenterModule) {
        // This is the only factory that takes two modules. The presenter module is passed
        // alongside the view module rather than merged into it, and both go to the constructor in
        // the order they arrive.
        return new ProfileViewComponentImpl(this, module, presenterModule, (byte) 0);
    }

    @Override
    public final W2ReferralsViewDxComponent newReferralsViewDxComponent(W2ReferralsViewDxModule module) {
        // Every factory ends with the same (byte) 0 argument. Keep it when adding a factory so the
        // call matches the constructor shape all the others use. Modules are forwarded without a
        // null check here, so what happens on a null module depends only on the receiving
        // constructor.
        return new ReferralsViewComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final EditProfileDxComponent newEditProfileDxComponent(EditProfileDxModule module) {
        return new EditProfileComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final BadgeCaseDxComponent newBadgeCaseDxComponent(BadgeCaseDxModule module) {
        return new BadgeCaseComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final TheirProfileViewDxComponent newTheirProfileViewDxComponent(TheirProfileViewDxModule module) {
        return new TheirProfileViewComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final SettingsLanguageDxComponent newSettingsLanguageDxComponent(SettingsLanguageDxModule module) {
        return new SettingsLanguageComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final StoreDxComponent newStoreDxComponent(W2StoreDxModule module) {
        // The names do not line up here: StoreDxComponent is built from W2StoreDxModule, not from
        // a module named after the component.
        return new StoreComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final CoinBalanceDxComponent newCoinBalanceDxComponent() {
        // Coin balance is the only factory that takes no module, so its implementation gets just
        // this parent and the constant byte.
        return new CoinBalanceComponentImpl(this, (byte) 0);
    }

    @Override
    public final SectionEntryYourProfileDxComponent newSectionEntryYourProfileDxComponent(SectionEntryYourProfileDxModule module) {
        return new SectionEntryYourProfileComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final PurchaseFlowDxComponent newPurchaseFlowDxComponent(PurchaseFlowDxModule module) {
        return new PurchaseFlowComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final W2UXActivityDxComponent newW2UXActivityDxComponent(W2ProtocolDxModule module) {
        // The UX activity child is built from W2ProtocolDxModule, so a search by component name
        // will not find its module.
        return new W2UXActivityComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final W2AuthActivityDxComponent newW2AuthActivityDxComponent(W2AuthActivityDxModule module) {
        return new W2AuthActivityComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final ChatDxComponent newChatDxComponent(ChatDxModule module) {
        return new ChatComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final ChatDxComponentV2 newChatDxComponentV2(ChatDxModuleV2 module) {
        // Chat has two separate children. The V2 factory takes its own module type and builds its
        // own implementation, so this class never passes one module instance to both.
        return new ChatV2ComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final FindMoreGamesDxComponent newFindMoreGamesDxComponent(FindMoreGamesDxModule module) {
        return new FindMoreGamesComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final UserNameSearchDxComponent newUserNameSearchDxComponent(UserNameSearchDxModule module) {
        return new UserNameSearchComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final MiniStoreDxComponent newMiniStoreDxComponent(MiniStoreDxModule module) {
        return new MiniStoreComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final LoadingDxComponent newLoadingDialogDxComponent(LoadingDxModule module) {
        return new LoadingDialogComponentImpl(this, module, (byte) 0);
    }

    @Override
    public final W2LaunchActivityDxComponent newW2LaunchActivityDxComponent(W2LaunchActivityDxModule module) {
        return new W2LaunchActivityComponentImpl(this, module, (byte) 0);
    }
}
