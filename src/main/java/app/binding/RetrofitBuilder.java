package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velmebex.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import algebra.FiniteField;
import algebra.Polynomial;
import network.HeaderProvider;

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

   }

   // Builds the squaring matrix modulo g and inverts it by Gauss-Jordan elimination.
   public RetrofitBuilder(FiniteField gf, Polynomial g) {
      this.client = gf;
      this.baseUrl = g;
      int length = g.getDegree();
      this.converterFactories = new Polynomial[length];

      int i;
      int[] termDegrees;
      // For i below half the degree of g, x^(2i) has degree below deg g and needs no reduction.
      // For example, with deg g = 5 this loop builds x^0 and x^2.
      for (i = 0; i < length >> 1; ++i) {
         // An array of length 2i+1 with only its top entry set to 1 encodes the monomial x^(2i).
         // Row i of the squaring matrix is x^(2i) reduced modulo g.
         termDegrees = new int[(i << 1) + 1];
         termDegrees[i << 1] = 1;
         ((Polynomial[]) this.converterFactories)[i] = new Polynomial(gf, termDegrees);
      }

      boolean invertible;
      for (; i < length; ++i) {
         termDegrees = new int[(i << 1) + 1];
         termDegrees[i << 1] = 1;
         Polynomial monomial = new Polynomial(gf, termDegrees);
         Polynomial[] squaringMatrix = (Polynomial[]) this.converterFactories;
         int[] dividend = monomial.coefficients;
         int[] divisor = g.coefficients;
         int divisorDegree = Polynomial.degreeOf(divisor);
         // A zero polynomial g has degree -1 and cannot be divided by.
         if (divisorDegree == -1) {
            throw new ArithmeticException("Division by zero");
         }
         int[] remainder = new int[dividend.length];
         int leadingIndex = Polynomial.degreeOf(divisor);
         // The inverse of g's leading coefficient, reused for every step of this reduction.
         int leadingInverse = gf.inverse(leadingIndex == -1 ? 0 : divisor[leadingIndex]);
         System.arraycopy(dividend, 0, remainder, 0, dividend.length);
         // reduce the monomial modulo g by subtracting shifted multiples of g
         while (divisorDegree <= Polynomial.degreeOf(remainder)) {
            int remainderDegree = Polynomial.degreeOf(remainder);
            int factor = com.huawei.location.lite.common.config.d_2.h(remainderDegree == -1 ? 0 : remainder[remainderDegree], leadingInverse, gf.polynomial);
            // Shifting g by this many places lines up its leading term with the remainder's
            // leading term.
            int shift = Polynomial.degreeOf(remainder) - divisorDegree;
            int currentDivisorDegree = Polynomial.degreeOf(divisor);
            int[] shifted;
            if (currentDivisorDegree == -1) {
               shifted = new int[1];
            } else {
               shifted = new int[currentDivisorDegree + shift + 1];
               System.arraycopy(divisor, 0, shifted, shift, currentDivisorDegree + 1);
            }
            remainder = monomial.add(monomial.multiplyWithElement(factor, shifted), remainder);
         }
         squaringMatrix[i] = new Polynomial(gf, remainder);
      }

      // Elimination runs on copies, so the squaring matrix stored in converterFactories is left
      // unchanged.
      FiniteField field = (FiniteField) this.client;
      int size = ((Polynomial) this.baseUrl).getDegree();
      Polynomial[] matrix = new Polynomial[size];
      for (i = size - 1; i >= 0; --i) {
         Polynomial source = ((Polynomial[]) this.converterFactories)[i];
         Polynomial copy = new Polynomial();
         copy.field = source.field;
         copy.degree = source.degree;
         int[] coefficients = source.coefficients;
         int[] copied = new int[coefficients.length];
         // Copying the coefficient array keeps row operations on matrix from reaching the stored
         // squaring rows.
         System.arraycopy(coefficients, 0, copied, 0, coefficients.length);
         copy.coefficients = copied;
         matrix[i] = copy;
      }

      // Starts as the identity, with row i equal to x^i. Every row operation on matrix is repeated
      // here, so it ends as the inverse.
      this.callAdapterFactories = new Polynomial[size];
      for (i = size - 1; i >= 0; --i) {
         Polynomial unit = new Polynomial();
         unit.field = field;
         unit.degree = i;
         unit.coefficients = new int[i + 1];
         unit.coefficients[i] = 1;
         ((Polynomial[]) this.callAdapterFactories)[i] = unit;
      }

      for (i = 0; i < size; ++i) {
         // A zero pivot is replaced by the first lower row with a nonzero entry in column i. The
         // matching rows of the inverse are swapped too, to keep both in step.
         if (matrix[i].getCoefficient(i) == 0) {
            invertible = false;
            for (int j = i + 1; j < size; ++j) {
               if (matrix[j].getCoefficient(i) != 0) {
                  invertible = true;
                  Polynomial tmpE = matrix[i];
                  matrix[i] = matrix[j];
                  matrix[j] = tmpE;
                  Polynomial[] inverseMatrix = (Polynomial[]) this.callAdapterFactories;
                  tmpE = inverseMatrix[i];
                  inverseMatrix[i] = inverseMatrix[j];
                  inverseMatrix[j] = tmpE;
                  // Setting j to size stops the search after the first swap.
                  j = size;
               }
            }

            // No nonzero entry at or below the diagonal in this column means there is no inverse.
            if (!invertible) {
               throw new ArithmeticException("Squaring matrix is not invertible.");
            }
         }

         // Scales the pivot row of both matrices by the pivot's inverse, so the pivot becomes 1.
         int pivotInverse = field.inverse(matrix[i].getCoefficient(i));
         Polynomial tmp2E = matrix[i];
         if (!tmp2E.field.isElement(pivotInverse)) {
            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
         }

         tmp2E.coefficients = tmp2E.multiplyWithElement(pivotInverse, tmp2E.coefficients);
         tmp2E.computeDegree();
         tmp2E = ((Polynomial[]) this.callAdapterFactories)[i];
         if (!tmp2E.field.isElement(pivotInverse)) {
            throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
         }

         tmp2E.coefficients = tmp2E.multiplyWithElement(pivotInverse, tmp2E.coefficients);
         tmp2E.computeDegree();

         // Every other row with a nonzero entry in column i gets factor times the pivot row added.
         // The inverse rows get the same operation.
         for (int k = 0; k < size; ++k) {
            if (k != i) {
               int factor = matrix[k].getCoefficient(i);
               if (factor != 0) {
                  Polynomial pivotRow = matrix[i];
                  FiniteField rowField = pivotRow.field;
                  if (!rowField.isElement(factor)) {
                     throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                  }
                  Polynomial scaledRow = new Polynomial(rowField, pivotRow.multiplyWithElement(factor, pivotRow.coefficients));
                  Polynomial pivotInverseRow = ((Polynomial[]) this.callAdapterFactories)[i];
                  FiniteField inverseField = pivotInverseRow.field;
                  if (!inverseField.isElement(factor)) {
                     throw new ArithmeticException("Not an element of the finite field this polynomial is defined over.");
                  }
                  Polynomial scaledInverseRow = new Polynomial(inverseField, pivotInverseRow.multiplyWithElement(factor, pivotInverseRow.coefficients));
                  Polynomial row = matrix[k];
                  row.coefficients = row.add(row.coefficients, scaledRow.coefficients);
                  row.computeDegree();
                  Polynomial inverseRow = ((Polynomial[]) this.callAdapterFactories)[k];
                  inverseRow.coefficients = inverseRow.add(inverseRow.coefficients, scaledInverseRow.coefficients);
                  inverseRow.computeDegree();
               }
            }
         }
      }

   }
   public RetrofitBuilder(Object client) {
      this.client = client;
   }

   /**
    * rootLayout is accepted but not stored. The four fields hold the given views.
    */
   public RetrofitBuilder(ConstraintLayout rootLayout, View contentBinding, LinearLayout titleLayout, TitleBar titleBar, View contentLayout) {
      this.client = contentBinding;
      this.baseUrl = titleLayout;
      this.converterFactories = titleBar;
      this.callAdapterFactories = contentLayout;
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
   public void addConverterFactory(HeaderProvider headerProvider) {
      ((ArrayList)this.converterFactories).add(headerProvider);
   }

   public void setBaseUrl(String baseUrl) {
      Objects.requireNonNull(baseUrl, "baseUrl == null");
      // The last element of url.g must be empty, matching the rule in the message that baseUrl
      // ends in "/". A path of "/api/" passes and "/api" is rejected.
      okhttp3.w_2 urlBuilder = new okhttp3.w_2(0);
      urlBuilder.e((okhttp3.x_2)null, baseUrl);
      okhttp3.x_2 url = urlBuilder.b();
      ArrayList pathSegments = url.g;
      String lastSegment = (String)pathSegments.get(pathSegments.size() - 1);
      if (!"".equals(lastSegment)) {
         throw new IllegalArgumentException("baseUrl must end in /: " + url);
      } else {
         this.baseUrl = url;
      }
   }

   /**
    * setBaseUrl must have been called first. A null client is replaced by a new default call
    * factory.
    */
   public retrofit2.n0_2 build() {
      List converterFactories = (ArrayList)this.converterFactories;
      if ((okhttp3.x_2)this.baseUrl == null) {
         throw new IllegalStateException("Base URL required.");
      } else {
         retrofit2.h0_2 platform = retrofit2.h0_2.a;
         okhttp3.i_2 callFactory = (okhttp3.i_2)this.client;
         callFactory = callFactory == null ? new okhttp3.e0_2() : callFactory;
         Executor callbackExecutor = platform.c();
         // The adapter and converter lists are fresh copies. Factories added to this builder after
         // build do not reach the built object.
         Object adapterFactories = new ArrayList((ArrayList)this.callAdapterFactories);
         List defaultAdapterFactories = platform.a(callbackExecutor);
         ((List)adapterFactories).addAll(defaultAdapterFactories);
         List defaultConverterFactories = platform.b();
         int count = defaultConverterFactories.size();
         // Capacity covers the user factories, the one built-in entry and the platform defaults.
         // For example, 2 user factories and 1 default give 4.
         ArrayList factories = new ArrayList(converterFactories.size() + 1 + count);
         retrofit2.b_2 builtInConverters = new retrofit2.b_2();
         builtInConverters.a = true;
         // The built-in converters always come first, then the user factories, then the platform
         // defaults.
         factories.add(builtInConverters);
         factories.addAll(converterFactories);
         factories.addAll(defaultConverterFactories);
         count = defaultAdapterFactories.size();
         return new retrofit2.n0_2(callFactory, (okhttp3.x_2)this.baseUrl, Collections.unmodifiableList(factories), Collections.unmodifiableList((List)adapterFactories), callbackExecutor);
      }
   }

   public void setClient(okhttp3.e0_2 client) {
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
