/*
 * Declares the Dagger component tree that Hilt builds for the application, from an
 * application-wide root down to activity, fragment, view, view-model and service levels. Each
 * level is a component class carrying a scope annotation, and each child is attached to its parent
 * through a small module that lists the child as a subcomponent and binds its Builder to Hilt's
 * generic builder type. The root holds the feature modules for documents, issues, login and
 * products; view models get their bindings inside ViewModelC, while their keys are registered one
 * level up in ActivityRetainedC. A child component is requested through its parent's builder entry
 * points, so it can only be created once its parent exists.
 */
package dev.solverio.guarant_it;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import dev.solverio.guarant_it.core.document.infrastructure.DocumentModule;
import dev.solverio.guarant_it.core.issue.infrastructure.IssueModule;
import dev.solverio.guarant_it.core.login.infrastructure.LoginModule;
import dev.solverio.guarant_it.core.product.infrastructure.ProductModule;
import dev.solverio.guarant_it.ui.MainActivity_GeneratedInjector;
import dev.solverio.guarant_it.ui.document.add.AddDocumentActivity_GeneratedInjector;
import dev.solverio.guarant_it.ui.issues.edit.EditIssueActivity_GeneratedInjector;
import dev.solverio.guarant_it.ui.issues.edit.IssueEditViewModel_HiltModules;
import dev.solverio.guarant_it.ui.issues.updates.AddIssueUpdateViewModel_HiltModules;
import dev.solverio.guarant_it.ui.login.LoginActivity_GeneratedInjector;
import dev.solverio.guarant_it.ui.login.LoginViewModel_HiltModules;
import dev.solverio.guarant_it.ui.product.product_detail.ProductTabsActivity_GeneratedInjector;
import dev.solverio.guarant_it.ui.product.product_detail.tabs.details.ProductDetailViewModel_HiltModules;
import dev.solverio.guarant_it.ui.product.product_edit.EditProductActivity_GeneratedInjector;
import dev.solverio.guarant_it.ui.product.product_edit.ProductEditViewModel_HiltModules;
import dev.solverio.guarant_it.ui.product.product_list.ListProductActivity_GeneratedInjector;

import javax.inject.Singleton;

public final class GuarantItApplication_HiltComponents {
  /**
   * Private constructor: the class serves only as a namespace for the nested modules and
   * components and is never instantiated.
   */
  private GuarantItApplication_HiltComponents() {
  }

  /**
   * Attaches ViewWithFragmentC under the component that lists this module (FragmentC) and lets
   * Hilt request it through the library builder interface rather than this concrete Builder.
   */
  @Module(
      subcomponents = GuarantItApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every fragment component is a child of an activity component and
   * can see its activity-scoped bindings.
   */
  @Module(
      subcomponents = GuarantItApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC; views not hosted inside a fragment get their component from here.
   */
  @Module(
      subcomponents = GuarantItApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each view-model component hangs under the retained
   * component rather than under a single activity instance.
   */
  @Module(
      subcomponents = GuarantItApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC; each activity component is built beneath the retained parent
   * and sees its bindings.
   */
  @Module(
      subcomponents = GuarantItApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making the retained component the link between application scope and
   * each activity.
   */
  @Module(
      subcomponents = GuarantItApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so services get a component directly under the application root and
   * not under any activity.
   */
  @Module(
      subcomponents = GuarantItApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Fragment-level component; its one module attaches ViewWithFragmentC, and its entry points let
   * Hilt fetch default view-model factories and build view components for views hosted in a
   * fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Reached by FragmentComponentManager through the FragmentComponentBuilderEntryPoint that
     * ActivityC implements.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity-level component that attaches fragment and view children; each of its seven
   * *_GeneratedInjector interfaces adds the inject method for one activity, and the
   * ActivityCreatorEntryPoint lets Hilt's view-model factory be obtained for an activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector,
      AddDocumentActivity_GeneratedInjector,
      EditIssueActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      ProductTabsActivity_GeneratedInjector,
      EditProductActivity_GeneratedInjector,
      ListProductActivity_GeneratedInjector {
    // Obtained by ActivityComponentManager through the ActivityComponentBuilderEntryPoint that
    // ActivityRetainedC exposes.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * View-scoped component for views inside a fragment; it has no modules of its own and draws
   * every binding from FragmentC and its ancestors.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Same shape as ViewWithFragmentC but parented by ActivityC, so fragment-scoped bindings are not
   * visible here.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Component(
      modules = {
          DocumentModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          IssueModule.class,
          LoginModule.class,
          ProductModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements GuarantItApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent, GeneratedComponent {
  }

  /**
   * Retained component between the root and each activity; the five KeyModule entries register
   * which view-model classes Hilt may create, while their matching BindsModule entries sit in
   * ViewModelC, so each view model needs both halves to resolve.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AddIssueUpdateViewModel_HiltModules.KeyModule.class,
          IssueEditViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ProductDetailViewModel_HiltModules.KeyModule.class,
          ProductEditViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          ActivityCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Built through the ActivityRetainedComponentBuilderEntryPoint implemented by SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AddIssueUpdateViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IssueEditViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          ProductDetailViewModel_HiltModules.BindsModule.class,
          ProductEditViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule, which is how
    // HiltViewModelFactory reaches it.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through the ServiceComponentBuilderEntryPoint implemented by SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
