package app.binding;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The four untyped fields mean different things depending on which constructor built the object.
 * Each method casts them to the type it expects, so calling a method on an instance built for
 * another use fails with a ClassCastException.
 */
public final class RetrofitBuilder {
   public Object client;
   public Object baseUrl;
   public Object converterFactories;
   public Object callAdapterFactories;

   public RetrofitBuilder(){
      this(0);
   }

   public RetrofitBuilder(Object client) {
      this.client = client;
   }

   /**
    * Case 8 fills all four fields with int[10]. Any other value creates the two factory lists used
    * by addConverterFactory and build, and leaves client and baseUrl null.
    */
   public RetrofitBuilder(int i) {
      switch (i) {
         case 8: {
            this.client = new int[10];
            this.baseUrl = new int[10];
            this.converterFactories = new int[10];
            this.callAdapterFactories = new int[10];
            return;
         }
         default: {
            this.converterFactories = new ArrayList<>();
            this.callAdapterFactories = new ArrayList<>();
            return;
         }
      }
   }

   /**
    * Needs the list created by the non-8 int constructor. Otherwise the cast or the add fails.
    */
   public void addConverterFactory(Converter.Factory factory) {
      ((ArrayList)this.converterFactories).add(factory);
   }

   public void setBaseUrl(String baseUrl) {
      Objects.requireNonNull(baseUrl, "baseUrl == null");
      // The last path segment must be empty, matching the rule in the message that baseUrl
      // ends in "/". A path of "/api/" passes and "/api" is rejected.
      HttpUrl url = HttpUrl.get(baseUrl);
      List<String> pathSegments = url.pathSegments();
      String lastSegment = pathSegments.get(pathSegments.size() - 1);
      if (!"".equals(lastSegment)) {
         throw new IllegalArgumentException("baseUrl must end in /: " + url);
      } else {
         this.baseUrl = url;
      }
   }

   /**
    * The base URL is set by setBaseUrl, or as a string straight in the field (the rate-list callers do that). A null
    * client is replaced by a new default call factory.
    */
   public Retrofit build() {
      if (this.baseUrl instanceof String) {
         setBaseUrl((String) this.baseUrl);
      }
      if ((HttpUrl)this.baseUrl == null) {
         throw new IllegalStateException("Base URL required.");
      } else {
         Retrofit.Builder builder = new Retrofit.Builder().baseUrl((HttpUrl)this.baseUrl);
         // A null client is left to Retrofit, which makes a default one.
         if (this.client != null) {
            builder.callFactory((okhttp3.Call.Factory)this.client);
         }
         for (Object factory : (ArrayList)this.converterFactories) {
            builder.addConverterFactory((Converter.Factory)factory);
         }
         for (Object factory : (ArrayList)this.callAdapterFactories) {
            builder.addCallAdapterFactory((retrofit2.CallAdapter.Factory)factory);
         }
         return builder.build();
      }
   }

   // The screens' one-call form: sets the base URL, builds, and creates the service interface.
   public <T> T createService(String baseUrl, Class<T> service) {
      setBaseUrl(baseUrl);
      return build().create(service);
   }

   public void setClient(OkHttpClient client) {
      Objects.requireNonNull(client, "client == null");
      this.client = client;
   }

   // Returns true if the key was already seen, otherwise records it.
   public boolean addIfAbsent(String pk) {
      // The first two distinct keys are kept in baseUrl and converterFactories, so no set is
      // allocated for one or two keys. This needs an instance whose fields start null.
      if(baseUrl == null) {
         this.baseUrl = pk;
         return false;
      }
      if(pk.equals(baseUrl)){
         return true;
      }
      if(this.converterFactories == null) {
         this.converterFactories = pk;
         return false;
      }
      if(pk.equals(converterFactories)){
         return true;
      }
      // Only the third distinct key creates the set, seeded with the first two so later lookups
      // also see them.
      if (callAdapterFactories == null) {
         callAdapterFactories = new HashSet<String>(16);
         ((HashSet<String>) this.callAdapterFactories).add((String) baseUrl);
         ((HashSet<String>) this.callAdapterFactories).add((String) converterFactories);
      }
      // HashSet.add returns false when the key is already present, so this returns true for a
      // duplicate.
      return !((HashSet<String>) this.callAdapterFactories).add(pk);
   }
}
